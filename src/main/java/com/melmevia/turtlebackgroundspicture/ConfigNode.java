package com.melmevia.turtlebackgroundspicture;

/**
 * The remote node: the config and its version.
 */
public class ConfigNode {
    public AppConfig energies;
    public long hertz;
}

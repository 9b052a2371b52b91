package com.melmevia.turtlebackgroundspicture;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class practise extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    int drawRange;

    String unrelated, browsePlacement, launchPlacement, walters, joiner, pictureName,
            dot, savedExtension, boyd, linux,
            errorSuffix, englewood, databasePath,
            shareFolder;
            String mimeTypeColumn;
    String numberFallback, bidders, resumeMarker, knit, morrison, subsection, ornamental,
            shownMarker, delayMarker, defaultDescribes, imageName, pathSeparator, shareExtension, silicone,
            pictureType, chooserTitle, font;

    private ImageView preview;
    String dateAddedColumn, dataColumn;
    int permissionRequestCode;
    private ArrayList<Integer> thumbIds;
    private ArrayList<Integer> pictureIds;
    Long cachedVersion, remoteVersion;
    long defaultVersion, equation;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String empty;
    ConfigNode remoteNode;
    FirebaseDatabase database;
    DatabaseReference versionRef;
    boolean remoteAnswered;
    ConfigNode cachedNode;
    ConfigNode scroll;
    AppConfig defaults;
    AppConfig mLocalConfig;
    boolean beer;
    private DecodeTask decodeTask;
    long launchDraw;
    private Bitmap previewBitmap;
    private Gallery gallery;
    int pendingAction;
    boolean hendrix;
    AppConfig config;
    long resumeCount, browseAdCount;
     String debugDescribes, launchMarker;

    /**
     * permissionRequestCode is never assigned here, so requests go out with code 0.
     * onRequestPermissionsResult ignores requestCode and uses pendingAction instead.
     */
    private void requestStoragePermission() {

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }
    /**
     * Setup order matters. prefs must exist before loadSettings() writes into it, loadSettings()
     * must run before any config key is read, and buildGallery() must build the lists and the
     * Gallery before the version check can call applyConfig().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        browseAdCount = 0;

        prefs = getSharedPreferences("seek", Context.MODE_PRIVATE);
        editor = prefs.edit();

        empty =  loadSettings();

        numberFallback = prefs.getString("socialism", empty);
        bidders = prefs.getString("tarun", empty);
        resumeMarker = prefs.getString("cocktails", empty);
        walters = prefs.getString("badminton", empty);
        linux = prefs.getString("pending", empty);
        launchMarker = prefs.getString("pressing", empty);
        launchPlacement = prefs.getString("exceeds", empty);
        browsePlacement = prefs.getString("prozac", empty);
        knit = prefs.getString("siyabona", empty);
        unrelated = prefs.getString("heidelberg", empty);
        morrison = prefs.getString("trainer", empty);
        subsection = prefs.getString("souls", empty);
        ornamental = prefs.getString("inspire", empty);
        englewood = prefs.getString("sharang", empty);
        databasePath = prefs.getString("videos", empty);
        shownMarker = prefs.getString("quotation", empty);
        delayMarker = prefs.getString("gods", empty);
        debugDescribes = prefs.getString("rochan", empty);
        defaultDescribes = prefs.getString("garbage", empty);
        errorSuffix = prefs.getString("thousands", empty);
        imageName = prefs.getString("shines", empty);
        shareFolder = prefs.getString("drafting", empty);
        dot = prefs.getString("peaceful", empty);
        joiner = prefs.getString("heroic", empty);
        boyd = prefs.getString("bring", empty);
        pathSeparator = prefs.getString("pretty", empty);
        shareExtension = prefs.getString("dudley", empty);
        savedExtension = prefs.getString("wallace", empty);
        dataColumn = prefs.getString("ecards", empty);
        dateAddedColumn = prefs.getString("devices", empty);
        mimeTypeColumn = prefs.getString("foregoing", empty);
        bidders = prefs.getString("tarun", empty);
        silicone = prefs.getString("pointer", empty);
        pictureType = prefs.getString("sends", empty);
        chooserTitle = prefs.getString("trick", empty);
        // These config values must be numeric strings. A non-numeric value makes parseLong or
        // parseInt throw and onCreate fails.
        defaultVersion = Long.parseLong(prefs.getString("arte", numberFallback));
        equation = Long.parseLong(prefs.getString("payout", numberFallback));
        drawRange = Integer.parseInt(prefs.getString("arte", numberFallback));
        drawRange = Integer.parseInt(prefs.getString("arte", numberFallback));
        int verCode = 0;
        try {
            verCode = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        viewCount = 0;

        AdManager.init(this);

        // nextInt needs drawRange >= 1. The +1 shifts the range from 0..drawRange-1 to
        // 1..drawRange.
        launchDraw = new Random().nextInt(drawRange) + 1;

        editor = prefs.edit();
        editor.putString("regulatory", launchMarker);
        // "sources" counts launches. "sweden", "pull" and "soap" restart at 0 on each launch, and
        // "sankalpa" and "flowing" are re-armed on each launch.
        editor.putLong("sources", prefs.getLong("sources", 0) + 1);
        editor.putLong("sweden", 0);
        editor.putLong("pull", 0);
        editor.putLong("soap", 0);

        // Each "county"+name key gets its own independent draw in 1..drawRange.
        editor.putLong("county" + walters, new Random().nextInt(drawRange) + 1);

        editor.putLong("county" + linux, new Random().nextInt(drawRange) + 1);
        editor.putLong("county" + launchPlacement, new Random().nextInt(drawRange) + 1);
        editor.putLong("county" + browsePlacement, new Random().nextInt(drawRange) + 1);
        editor.putLong("county" + unrelated, new Random().nextInt(drawRange) + 1);

        editor.putLong("county" + morrison, new Random().nextInt(drawRange) + 1);
        editor.putLong("county" + ornamental, new Random().nextInt(drawRange) + 1);
        editor.putLong("county" + englewood, new Random().nextInt(drawRange) + 1);

        editor.putBoolean("sankalpa", true);
        editor.putBoolean("flowing", false);
        // "creation" is copied from "houses" on every launch.
        editor.putString("creation", prefs.getString("houses", empty));
        editor.apply();
        prefs = getSharedPreferences("seek", Context.MODE_PRIVATE);
        buildGallery();
        Gson gson = new Gson();
        String json = prefs.getString("sell", empty);

        cachedNode = new ConfigNode();

        {
            // cachedVersion is the version of the locally cached config, where 0 means no cache.
            // With no cache, cacheDefaults() writes defaults tagged with defaultVersion, so
            // cachedVersion is never left at 0.
            cachedVersion = 0L;
            if (!json.equals(empty)) {
                cachedNode.energies = gson.fromJson(json, AppConfig.class);
                cachedVersion = prefs.getLong("biting", 0);
                cachedNode.hertz = cachedVersion;
            }
            if (cachedVersion == 0) {
                cacheDefaults();
                cachedVersion = defaultVersion;
            }
            if (isNetworkConnected()) {
                try {

                    // The remote check needs both a connected network and Play services. Every
                    // other path falls back to the local cache, but only when its version is at
                    // least defaultVersion.
                    if (isPlayServicesAvailable(this)) {
                        remoteVersion = null;
                        database = FirebaseDatabase.getInstance();
                        versionRef = database.getReference
                                (databasePath + prefs.getString("superior", empty)).child("hertz");
                        remoteAnswered = false;
                        database.getReference
                                (databasePath + prefs.getString("superior", empty)).child("hertz").addListenerForSingleValueEvent
                                (new ValueEventListener() {
                                    @Override
                                    public void onDataChange(
                                            DataSnapshot dataSnapshot) {
                                        remoteAnswered = true;
                                        remoteVersion = dataSnapshot.getValue(Long.class);
                                        // When the remote node has no version, defaults are
                                        // published there and treated as version defaultVersion.
                                        if (remoteVersion == null) {
                                            publishDefaults();
                                            remoteVersion = defaultVersion;
                                        }
                                        // A version equal to the cache, or the value 999 with a
                                        // cache at least as new as defaultVersion, uses the cache
                                        // as is. Any other value triggers reloadRemoteConfig(),
                                        // which reloads the whole node first.
                                        if (remoteVersion.equals(cachedVersion)) {
                                            applyConfig();
                                        } else if (remoteVersion == 999L
                                                && cachedVersion >= defaultVersion) {
                                            applyConfig();
                                        } else {
                                            reloadRemoteConfig();
                                        }
                                    }

                                    @Override
                                    public void onCancelled(
                                            DatabaseError databaseError) {
                                        remoteAnswered = true;

                                        if (getSharedPreferences("seek",
                                                Context.MODE_PRIVATE).
                                                getBoolean("flowing", false)) {
                                            Toast.makeText(practise.this,
                                                    databaseError.getMessage(),
                                                    Toast.LENGTH_LONG).show();
                                        }
                                        if (cachedVersion >= defaultVersion) {
                                            applyConfig();
                                        }
                                    }
                                });

                    } else {
                        if (getSharedPreferences("seek", Context.MODE_PRIVATE).
                                getBoolean("flowing", false)) {
                            Toast.makeText(this, "horizontal",
                                    Toast.LENGTH_LONG).show();
                        }
                        if (cachedVersion >= defaultVersion) {
                            applyConfig();
                        }
                    }
                } catch (Exception e) {
                    if (getSharedPreferences("seek", Context.MODE_PRIVATE).
                            getBoolean("flowing", false)) {
                        Toast.makeText(this, e.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                    if (cachedVersion >= defaultVersion) {
                        applyConfig();
                    }
                }
            } else {
                if (cachedVersion >= defaultVersion) {
                    applyConfig();
                }
            }
        }

    }

    /**
     * Publishes the same defaults that cacheDefaults() caches, under databasePath + "superior",
     * with hertz = defaultVersion. The two default builders must be kept in step. database is only
     * set in the Play-services branch of onCreate, which is the only caller path.
     */
    private void publishDefaults() {

        defaults = new AppConfig();
        defaults.pedigree = Long.parseLong(prefs.getString("litter", empty));
        defaults.detention = 0;
        defaults.rainforest = Long.parseLong(prefs.getString("sukhdev", empty));
        defaults.apron = Long.parseLong(prefs.getString("maryland", empty));
        defaults.elapsed = Long.parseLong(prefs.getString("wheel", empty));
        defaults.arivunambi = prefs.getString("poison", empty);
        defaults.acapulco = prefs.getString("suspension", empty);
        defaults.temporal = prefs.getString("tower", empty);

        defaults.describes = defaultDescribes;

        defaults.grenadines11 = empty;
        defaults.grenadines12 = empty;
        defaults.grenadines21 = empty;
        defaults.grenadines22 = empty;
        defaults.grenadines31 = empty;
        defaults.grenadines32 = empty;
        defaults.grenadines41 = empty;
        defaults.grenadines42 = empty;

        ConfigNode node = new ConfigNode();
        node.hertz = defaultVersion;
        node.energies = defaults;

        database.getReference
                (databasePath + prefs.getString("superior", empty)).
                setValue(node);
    }

    /**
     * Builds the default config from preference values and caches it as JSON in "sell", with
     * version "biting" = defaultVersion.
     */
    private void cacheDefaults() {
        defaults = new AppConfig();
        defaults.pedigree = Long.parseLong(prefs.getString("litter", empty));
        defaults.detention = 0;
        defaults.rainforest = Long.parseLong(prefs.getString("sukhdev", empty));
        defaults.apron = Long.parseLong(prefs.getString("maryland", empty));
        defaults.elapsed = Long.parseLong(prefs.getString("wheel", empty));
        defaults.arivunambi = prefs.getString("poison", empty);
        defaults.acapulco = prefs.getString("suspension", empty);
        defaults.temporal = prefs.getString("tower", empty);
        defaults.describes = defaultDescribes;

        defaults.grenadines11 = empty;
        defaults.grenadines12 = empty;
        defaults.grenadines21 = empty;
        defaults.grenadines22 = empty;
        defaults.grenadines31 = empty;
        defaults.grenadines32 = empty;
        defaults.grenadines41 = empty;
        defaults.grenadines42 = empty;

        Gson gson = new Gson();
        String json = gson.toJson(defaults);

        editor.putLong("biting", defaultVersion);
        editor.putString("sell", json);
        editor.apply();
        prefs = getSharedPreferences("seek", Context.MODE_PRIVATE);
    }

    /**
     * Replaces the cached config and version with the remote node, then applies it. applyConfig()
     * is not called when the node is null.
     */
    private void reloadRemoteConfig() {
        database.getReference
                (databasePath + prefs.getString("superior", empty)).
                addListenerForSingleValueEvent
                        (new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                remoteNode = null;
                                remoteNode = dataSnapshot.getValue(ConfigNode.class);

                                if (remoteNode != null) {
                                    editor = prefs.edit();
                                    Gson gson = new Gson();
                                    String json = gson.toJson(remoteNode.energies);
                                    editor.putString("sell", json);
                                    editor.putLong("biting", remoteNode.hertz);
                                    editor.apply();
                                    prefs = getSharedPreferences("seek", Context.MODE_PRIVATE);
                                    applyConfig();
                                }
                            }

                            @Override
                            public void onCancelled
                                    (DatabaseError databaseError) {
                                Toast.makeText(practise.this, "ukrainian",
                                        Toast.LENGTH_LONG).show();
                            }
                        });
    }

    /**
     * Parses the cached "sell" config and applies the per-launch gates. This runs only after the
     * cache is current: directly in onCreate, or after reloadRemoteConfig has refreshed it.
     */
    private void applyConfig() {
        {

            Gson gson = new Gson();
            json = prefs.getString("sell", empty);

            config = gson.fromJson(json, AppConfig.class);
            // launchDraw is uniform in 1..drawRange, so "sankalpa" stays true with a chance of
            // pedigree/drawRange. For example, drawRange 100 and pedigree 30 leave it true on about
            // 30% of launches.
            if (launchDraw > config.pedigree) {
                editor.putBoolean("sankalpa", false);
                editor.apply();
                prefs = getSharedPreferences("seek", Context.MODE_PRIVATE);
            }



            {
                // When describes matches debugDescribes, only "flowing" is set. "flowing" is what
                // lets the error toasts in onCreate's network handlers appear on later launches.
                if (config.describes.equals(debugDescribes)) {

                    editor.putBoolean("flowing", true);
                    editor.apply();
                    prefs = getSharedPreferences("seek", Context.MODE_PRIVATE);
                } else {
                    // PlacementConfig is never given null. A missing grenadines21 is turned into an
                    // empty config first.
                    if (config.grenadines21 == null) {
                        config.grenadines21 = "";
                    }
                    PlacementConfig launchAd = new PlacementConfig(config.grenadines21);
                    // All four conditions must hold: the shown and clicked counts for
                    // launchPlacement are below the PlacementConfig limits, "wrench" is still under
                    // 1, and "sankalpa" survived the draw above.
                    if (AdManager.getDailyShowCount(this, launchPlacement) < launchAd.maxShows) {
                        if (AdManager.getDailyClickCount(this, launchPlacement) < launchAd.maxClicks) {
                            if (prefs.getLong("wrench", 0) < 1) {
                                if (prefs.getBoolean("sankalpa", false)) {
                                    if (AdManager.shouldShowAd(this, launchPlacement, launchAd.threshold, launchAd.interval, launchAd.limit)) {
                                        AdManager.setAdType(launchAd.network);
                                        AdManager.loadAd(launchAd.adUnitId, this, launchAd.delay, launchPlacement);
                                    }
                                }
                            }
                        }
                    }

                    if (config.grenadines22 == null) {
                        config.grenadines22 = "";
                    }
                    PlacementConfig browseAd = new PlacementConfig(config.grenadines22);
                    if (AdManager.getDailyShowCount(this, browsePlacement) < browseAd.maxShows) {
                        if (AdManager.getDailyClickCount(this, browsePlacement) < browseAd.maxClicks) {
                            if (prefs.getLong("wrench", 0) < 1) {
                                if (prefs.getBoolean("sankalpa", false)) {
                                    {
                                        AdManager.setAdType(browseAd.network);
                                        AdManager.prepareAd(browseAd.adUnitId, this, browsePlacement);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public boolean hasStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    static void setPreviewBitmap(practise activity, Bitmap b) {
        activity.previewBitmap = b;
    }

    static void setDecodeTask(practise activity, DecodeTask t) {
        activity.decodeTask = t;
    }

    /**
     * onWallpaperSet() runs only if setWallpaper did not throw. An IOException is only logged.
     */
    private void setAsWallpaper(int index) {
        try (InputStream raw = getResources().openRawResource(pictureIds.get(index))) {
            setWallpaper(raw);
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("gnome", e.getMessage());
        }
    }

    String json;

    /**
     * Uses the same browsePlacement gate as applyConfig(), plus the shouldShowAd and isAdReady
     * checks. It is called from getView, not from a user action.
     */
    private void showBrowseAd() {

        Gson gson = new Gson();
        json = prefs.getString("sell", empty);
        config = gson.fromJson(json, AppConfig.class);
        if (config.grenadines22 == null) {
            config.grenadines22 = "";
        }
        PlacementConfig browseAd = new PlacementConfig(config.grenadines22);
        if (AdManager.getDailyShowCount(this, browsePlacement) < browseAd.maxShows) {
            if (AdManager.getDailyClickCount(this, browsePlacement) < browseAd.maxClicks) {
                if (prefs.getLong("wrench", 0) < 1) {
                    if (prefs.getBoolean("sankalpa", false)) {
                        if (AdManager.shouldShowAd(this, browsePlacement, browseAd.threshold, browseAd.interval, browseAd.limit)) {
                            if (AdManager.isAdReady(this)) {
                                AdManager.showAd(this, browseAd.delay, browsePlacement);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves each name with resource type pictureType. Names with no matching resource (id 0) are
     * dropped, so pictureIds and thumbIds can be shorter than their arrays. The picture names fill
     * pictureIds and the thumbnail names fill thumbIds.
     */
    private void resolvePictures
            (Resources r,
             String packageName,
             int pictureNamesResId,
             int thumbNamesResId) {
        int id;
        String name;

        String[] pictureNames = r.getStringArray(pictureNamesResId);
        for (String id1 : pictureNames) {
            id = r.getIdentifier(id1, pictureType, packageName);
            if (id != 0x0) {
                pictureIds.add(id);
            }
        }

        String[] thumbNames = r.getStringArray(thumbNamesResId);
        for (String img : thumbNames) {
            name = img;
            id = r.getIdentifier(name, pictureType, packageName);
            if (id != 0x0) {
                thumbIds.add(id);
            }
        }
    }

    /**
     * Must run before the adapter is attached, because getCount() reads thumbIds.
     */
    private void loadPictures() {
        thumbIds = new ArrayList<Integer>(26 - 2 - 0);
        pictureIds = new ArrayList<Integer>(26 - 2 - 0);
        final Resources r = getResources();
        final String packageName = getApplication().getPackageName();
        resolvePictures(r,
                packageName,
                R.array.quinta,
                R.array.pots);
    }

    /**
     * Bumps the "sweden" and "volumes" counters and opens midget after a wallpaper was set.
     */
    public void onWallpaperSet() {
        {
            editor = prefs.edit();
            editor.putString("externally", prefs.getString("sampled", empty));
            editor.putLong("sweden", prefs.getLong("sweden", 0) + 1);
            editor.putLong("volumes", prefs.getLong("volumes", 0) + 1);
            editor.apply();
            prefs = getSharedPreferences("seek", Context.MODE_PRIVATE);
            Intent intent1 = new Intent(this, midget.class);
            startActivity(intent1);
        }
    }

    /**
     * Stores the same file-name tail that savePicture() appended to the download path.
     * savePicture() must run first so that pictureName is set.
     */
    public void onPictureSaved() {
        {
            editor = prefs.edit();
            String savedText = prefs.getString("offered", empty);
            String prefix = prefs.getString("risks", empty);
            // Must match the name pieces used in savePicture().
            String message = savedText+ prefix + joiner+ pictureName + dot+savedExtension;
            editor.putString("externally",message);

            editor.putLong("pull", prefs.getLong("pull", 0) + 1);
            editor.putLong("chetana", prefs.getLong("chetana", 0) + 1);
            editor.apply();
            prefs = getSharedPreferences("seek", Context.MODE_PRIVATE);
            Intent intent1 = new Intent(this, midget.class);
            startActivity(intent1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shelter:
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.facials:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        if (savePicture(gallery.getSelectedItemPosition())) {
                            onPictureSaved();
                        }
                    } else {
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    if (savePicture(gallery.getSelectedItemPosition())) {
                        onPictureSaved();
                    }
                }
                break;
            case R.id.oldest:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        sharePicture(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else{
                    sharePicture(gallery.getSelectedItemPosition());
                }
                break;
        }
    }
    /**
     * Writes the PNG into the cache, then shares it through FileProvider. The write path is built
     * by string concatenation with pathSeparator in the middle, while the shared file is built as
     * File(shareFolder dir, name). Both must name the same file.
     */
    private void sharePicture(int i) {
        InputStream raw = getResources().openRawResource(pictureIds.get(i));
        final Bitmap bitmap = BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            File file = new File(getCacheDir(), shareFolder);
            file.mkdirs();
            FileOutputStream out = new FileOutputStream(file +
                    pathSeparator + imageName + dot
                    + shareExtension);
            // PNG is lossless, so Bitmap.compress ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, drawRange, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }


        File imagePath = new File(getCacheDir(), shareFolder);

        File newFile = new File(imagePath,
                imageName + dot + shareExtension);

        // The authority must match the FileProvider declared in the manifest. getUriForFile throws
        // IllegalArgumentException for files outside the provider's configured paths.
        Uri contentUri = FileProvider.getUriForFile(this,
                "com.melmevia.turtlebackgroundspicture",newFile);
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    @Override
    protected void onDestroy() {

        // destroyAd() runs before the activity is torn down. Any unfinished preview decode is
        // then cancelled.
        AdManager.destroyAd(this);

        super.onDestroy();
        if (
                (decodeTask != null) && (decodeTask.getStatus() != AsyncTask.Status.FINISHED)
        ) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }


    int viewCount = 0;

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {

        if ((decodeTask != null) && (decodeTask.getStatus() != AsyncTask.Status.FINISHED)) {
            decodeTask.cancelDecode();
        }


        if (!hendrix)
            decodeTask = (DecodeTask)
                    new DecodeTask(this).execute(position);

    }

    @Override
    public void onNothingSelected(AdapterView view) {
    }
    /**
     * Decodes the full-size picture for a Gallery position off the UI thread.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {

        practise activity;
        final BitmapFactory.Options options;
         DecodeTask(practise activity) {
            this.activity = activity;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode stops BitmapFactory mid-decode, and cancel(true) marks the task.
         * onPostExecute checks both.
         */
        void cancelDecode() {
            this.options.requestCancelDecode();
            this.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(
                        activity.getResources(),
                        activity.pictureIds.get(params[0]),
                        options
                );
            } catch (OutOfMemoryError e) {
                // Out-of-memory is reported as a null result, and onPostExecute then leaves the
                // preview unchanged.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            // A bitmap from a cancelled decode is recycled, not shown.
            if (isCancelled() || options.mCancel) {
                bitmap.recycle();
                return;
            }
            // The previous preview bitmap is recycled before the new one replaces it.
            if (activity.previewBitmap != null) {
                activity.previewBitmap.recycle();
            }

            ImageView imageView = activity.preview;
            imageView.setImageBitmap(bitmap);
            setPreviewBitmap(activity, bitmap);
            Drawable drawable = imageView.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            imageView.postInvalidate();
            // Clears the task reference so later selections do not try to cancel a finished task.
            setDecodeTask(activity, null);
        }
    }

    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        practise activity;

        /**
         * Initialize with the activity that uses this adapter.
         */
        ImageAdapter(practise activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();

        }

        public int getCount() {
            return activity.thumbIds.size();

        }

        public Object getItem(int position) {

            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Every call counts toward the showBrowseAd() trigger, whether the view is new or recycled.
         */
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            viewCount++;

            Gson gson = new Gson();
            json = prefs.getString("sell", empty);

            config = gson.fromJson(json, AppConfig.class);

            if (config != null) {

                // The first trigger fires once viewCount exceeds rainforest + 5, and later triggers
                // fire when it exceeds apron. For example, with rainforest 10 and apron 20,
                // showBrowseAd() runs on the 16th getView call and then on every 21st. viewCount is
                // reset after each trigger.
                if (browseAdCount == 0) {
                    if (activity.viewCount - 5 > config.rainforest) {
                        activity.showBrowseAd();
                        activity.viewCount = 0;
                        browseAdCount++;
                    }
                } else {
                    if (activity.viewCount > config.apron) {
                        activity.showBrowseAd();
                        activity.viewCount = 0;
                        browseAdCount++;
                    }
                }
            }

        ImageView imageView;
            if (convertView == null) {
                imageView = (ImageView) inflater.inflate(
                        R.layout.landed, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }
            int id = activity.thumbIds.get(position);
            imageView.setImageResource(id);
            Drawable d = imageView.getDrawable();
           if (d != null) {
                d.setDither(true);
            } else {
                Log.e("bargains",
                        String.format("spurs", id, position));
            }
            return imageView;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("seek", Context.MODE_PRIVATE);
        resumeCount++;
        boolean stay = false;
        prefs.getString("regulatory", empty).equals(resumeMarker);
        // The first resume comes straight after onCreate and is skipped. The gate below runs only
        // on returns to this activity.
        if (resumeCount > 1) {
            if (resumeCount == 2) {
                if (!prefs.getString("regulatory", empty).equals(delayMarker)) {
                    if (prefs.getString("regulatory", empty).equals(delayMarker)) {

                    } else {
                        stay = true;
                    }
                } else {
                    stay = true;

                }
            }
            if (resumeCount > 2) {
                stay    = true;
            }

            if (
                    stay
                    ) {

                // Relies on config having already been parsed by applyConfig() or getView().
                if (config.grenadines22 == null) {
                    config.grenadines22 = "";
                }
                PlacementConfig browseAd = new PlacementConfig(config.grenadines22);
                if (AdManager.getDailyShowCount(this, browsePlacement) < browseAd.maxShows) {
                    if (AdManager.getDailyClickCount(this, browsePlacement) < browseAd.maxClicks) {
                        if (prefs.getLong("wrench", 0) < 1) {
                            if (prefs.getBoolean("sankalpa", false)) {
                                {

                                    // When isAdReady() holds, destroyAd() runs before the setAdType
                                    // and prepareAd calls, and only when placementName differs from
                                    // browsePlacement.
                                    if (AdManager.isAdReady(this)) {
                                        if (!AdManager.placementName.equals(browsePlacement)) {
                                            AdManager.destroyAd(this);
                                            AdManager.setAdType(browseAd.network);
                                            AdManager.prepareAd(browseAd.adUnitId, this, browsePlacement);
                                        }
                                    } else {
                                        AdManager.setAdType(browseAd.network);
                                        AdManager.prepareAd(browseAd.adUnitId, this, browsePlacement);

                                    }
                                }
                            }
                        }
                    }
                }

            }


            if (!stay) {
                finish();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                if (savePicture(gallery.getSelectedItemPosition())) {    onPictureSaved(); }
            }
            if (pendingAction == 2) {
                sharePicture(gallery.getSelectedItemPosition());
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All activity results are passed on to AdManager.onActivityResult.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * pictureName is looked up in quinta by the Gallery position, which indexes pictureIds. These
     * line up only when every quinta name resolved in resolvePictures.
     */
    private boolean savePicture(int i) {

        InputStream raw = getResources().openRawResource(pictureIds.get(i));
        Bitmap bitmap = BitmapFactory.decodeStream(raw);

        pictureName = getResources().getStringArray(R.array.quinta)[i];

            String path = Environment.getExternalStoragePublicDirectory
                            (Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + pathSeparator +
                            prefs.getString("risks", empty);
            path = path + joiner+ pictureName + dot+
                    savedExtension;
            File pictureFile = new File(path);
            InputStream in = getResources().openRawResource(
                    this.getResources().
                            getIdentifier(pictureName, pictureType,
                                    this.getPackageName()));
            try {
                raw.close();
                copyToFile(in, pictureFile);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

    }

    public void copyToFile(InputStream in, File file) throws IOException {



            file.getParentFile().mkdirs();
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();
            addToMediaStore(file);

    }

    /**
     * Registers the saved file with MediaStore. The column names and MIME prefix come from
     * preference values, and the timestamp is the current time in milliseconds.
     */
    private void addToMediaStore(File pictureFile) {

        ContentValues values = new ContentValues();
        values.put(joiner+
                dataColumn, pictureFile.getAbsolutePath());
        values.put(mimeTypeColumn, imageName+"/*");
        values.put(dateAddedColumn,
                System.currentTimeMillis());
        getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }


    /**
     * Tells if the directory exists or could be created.
     */
    public static boolean ensureDirectory(String fileName) {
        boolean fileOk;

        File file = new File(fileName);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                fileOk = false;
                Log.e("pururava :: ",
                        "cameroon");
            } else {
                fileOk = true;
            }
        } else {
            fileOk = true;
        }

        return fileOk;
    }

    /**
     * Only ConnectionResult.SUCCESS counts. Any other status is treated as unavailable.
     */
    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }

    /**
     * Loads the raw resource chic, decodes it with a key derived from the two package-name
     * strings, and stores each decoded line as a preference in "seek". Almost every other setting
     * in this activity is read from those preferences, so this must run before onCreate reads
     * them. The method returns empty on both success and IOException.
     */
    private String loadSettings() {
        empty = "";
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            inputStream = getResources().openRawResource(R.raw.chic);
            reader = new BufferedReader(
                    new InputStreamReader(inputStream));
            char[] cbuf = new char[inputStream.available()];
            reader.read(cbuf);
            reader.close();

            String encoded = new String(cbuf);
            String key = toHexXor("com.melmevia.turtlebackgroundspicturegoogle",
                    "erutcipsdnuorgkcabeltrut.repapllaweltrut.moc");

            String decoded = fromHexXor(encoded, key);
            editor = prefs.edit();
            String[] lines = decoded.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                // A line contributes only when splitting on double quotes gives more than three
                // parts. Part 1 becomes the key and part 3 the value. For example, a line shaped
                // like "k" "v" splits into ["", "k", " ", "v"]. Lines with fewer quotes are
                // skipped.
                String parts[] = line.split("\"");
                if (parts.length > 3) {
                    String name = parts[1];
                    String value = parts[3];
                    editor.putString(name, value);
                }
            }
            editor.apply();
            prefs = getSharedPreferences("seek", Context.MODE_PRIVATE);
            return empty;
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
            return empty;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
    }

    /**
     * Decodes hex as pairs of hex digits and XORs each byte with the matching character of key. The
     * key is doubled until it has at least one character per output character, so a short key is
     * reused cyclically. hex must have an even length, or the last substring call throws. Example:
     * "41" with key " " gives 0x41 ^ 0x20 = 0x61, which is 'a'.
     */
    private static String fromHexXor
            (String hex, String key) {
        StringBuilder stringBuilder = new StringBuilder();
        while (key.length() < hex.length() / 2) {
            key = key + key;
        }
        for (int i = 0; i < hex.length(); i += 2) {
            int code = Integer.parseInt(hex.substring(i, i + 2), 16);
            char ch = key.charAt(i / 2);
            stringBuilder.append(Character.toString((char) (code ^ ch)));
        }
        return stringBuilder.toString();
    }


    /**
     * Encodes text as hex, XORing each character with the character at the same index of key. key
     * is doubled until it is at least as long as text. Each input character always becomes exactly
     * two hex digits, which is the pair width fromHexXor reads. Example: 'a' (0x61) ^ 'b' (0x62) =
     * 0x03, written as "03".
     */
    private static String toHexXor(String text, String key) {
        String result = "";
        while (key.length() < text.length()) {
            key = key + key;
        }
        for (int i = 0; i < text.length(); i++) {

            String hex = Integer.toHexString(text.charAt(i) ^ key.charAt(i));

            // Pads values below 0x10 to two digits. Without this, 0x3 would become "3" and shift
            // every later pair by one digit.
            if (hex.length() < 2) {
                hex = "0" + hex;
            }

            if (i == 0) {
                result = hex;
            } else {
                result = result + hex;
            }
        }

        return result;
    }

    /**
     * Returns false when there is no active network.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    private void buildGallery() {

        viewCount = 0;
        setContentView(R.layout.nato);
        loadPictures();
        setContentView(R.layout.nato);
        gallery = findViewById(R.id.freight);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.shelter).setOnClickListener(this);
        findViewById(R.id.facials).setOnClickListener(this);
        findViewById(R.id.oldest).setOnClickListener(this);
        preview = findViewById(R.id.mailing);
    }
}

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

    int roswell;

    String unrelated, crystal, laden, walters, sata, husnain,
            liquidity, abhivira, boyd, linux,
            ferdinand, englewood, longest,
            improper;
            String ruchir;
    String earnings, bidders, wwii, knit, morrison, subsection, ornamental,
            fresno, calvin, rizvan, randolph, akhilesh, amethyst, silicone,
            oakley, manavendra, font;

    private ImageView proofs;
    String electrical, suneet;
    int bands;
    private ArrayList<Integer> yell;
    private ArrayList<Integer> steep;
    Long amps, essays;
    long serviced, equation;
    SharedPreferences armour;
    SharedPreferences.Editor icann;
    String probably;
    ConfigNode mediawiki;
    FirebaseDatabase filter;
    DatabaseReference scientists;
    boolean gets;
    ConfigNode emaan;
    ConfigNode scroll;
    AppConfig hammond;
    AppConfig mLocalConfig;
    boolean beer;
    private kartikeya mahendra;
    long proceeded;
    private Bitmap genuine;
    private Gallery candidate;
    int tattoo;
    boolean hendrix;
    AppConfig debug;
    long equity, miss;
     String healthy, cert;

    /**
     * bands is never assigned here, so requests go out with code 0. onRequestPermissionsResult
     * ignores requestCode and uses tattoo instead.
     */
    private void padres() {

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                bands);
    }
    /**
     * Setup order matters. armour must exist before wellness() writes into it, wellness() must run
     * before any config key is read, and humour() must build the lists and the Gallery before the
     * version check can call practiced().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        equity = 0;
        miss = 0;

        armour = getSharedPreferences("seek", Context.MODE_PRIVATE);
        icann = armour.edit();

        probably =  wellness();

        earnings = armour.getString("socialism", probably);
        bidders = armour.getString("tarun", probably);
        wwii = armour.getString("cocktails", probably);
        walters = armour.getString("badminton", probably);
        linux = armour.getString("pending", probably);
        cert = armour.getString("pressing", probably);
        laden = armour.getString("exceeds", probably);
        crystal = armour.getString("prozac", probably);
        knit = armour.getString("siyabona", probably);
        unrelated = armour.getString("heidelberg", probably);
        morrison = armour.getString("trainer", probably);
        subsection = armour.getString("souls", probably);
        ornamental = armour.getString("inspire", probably);
        englewood = armour.getString("sharang", probably);
        longest = armour.getString("videos", probably);
        fresno = armour.getString("quotation", probably);
        calvin = armour.getString("gods", probably);
        healthy = armour.getString("rochan", probably);
        rizvan = armour.getString("garbage", probably);
        ferdinand = armour.getString("thousands", probably);
        randolph = armour.getString("shines", probably);
        improper = armour.getString("drafting", probably);
        liquidity = armour.getString("peaceful", probably);
        sata = armour.getString("heroic", probably);
        boyd = armour.getString("bring", probably);
        akhilesh = armour.getString("pretty", probably);
        amethyst = armour.getString("dudley", probably);
        abhivira = armour.getString("wallace", probably);
        suneet = armour.getString("ecards", probably);
        electrical = armour.getString("devices", probably);
        ruchir = armour.getString("foregoing", probably);
        bidders = armour.getString("tarun", probably);
        silicone = armour.getString("pointer", probably);
        oakley = armour.getString("sends", probably);
        manavendra = armour.getString("trick", probably);
        // These config values must be numeric strings. A non-numeric value makes parseLong or
        // parseInt throw and onCreate fails.
        serviced = Long.parseLong(armour.getString("arte", earnings));
        equation = Long.parseLong(armour.getString("payout", earnings));
        roswell = Integer.parseInt(armour.getString("arte", earnings));
        roswell = Integer.parseInt(armour.getString("arte", earnings));
        int verCode = 0;
        try {
            verCode = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        blaster = 0;

        AdManager.init(this);

        // nextInt needs roswell >= 1. The +1 shifts the range from 0..roswell-1 to 1..roswell.
        proceeded = new Random().nextInt((int) roswell) + 1;

        icann = armour.edit();
        icann.putString("regulatory", cert);
        // "sources" counts launches. "sweden", "pull" and "soap" restart at 0 on each launch, and
        // "sankalpa" and "flowing" are re-armed on each launch.
        icann.putLong("sources", armour.getLong("sources", 0) + 1);
        icann.putLong("sweden", 0);
        icann.putLong("pull", 0);
        icann.putLong("soap", 0);

        // Each "county"+name key gets its own independent draw in 1..roswell.
        int h1 = new Random().nextInt((int) roswell) + 1;
        icann.putLong("county" + walters, h1);

        int h2 = new Random().nextInt((int) roswell) + 1;
        icann.putLong("county" + linux, h2);
        int h3 = new Random().nextInt((int) roswell) + 1;
        icann.putLong("county" + laden, h3);
        int h4 = new Random().nextInt((int) roswell) + 1;
        icann.putLong("county" + crystal, h4);
        int h5 = new Random().nextInt((int) roswell) + 1;
        icann.putLong("county" + unrelated, h5);

        int h6 = new Random().nextInt((int) roswell) + 1;
        icann.putLong("county" + morrison, h6);
        int h7 = new Random().nextInt((int) roswell) + 1;
        icann.putLong("county" + ornamental, h7);
        int h8 = new Random().nextInt((int) roswell) + 1;
        icann.putLong("county" + englewood, h8);

        icann.putBoolean("sankalpa", true);
        icann.putBoolean("flowing", false);
        // "creation" is copied from "houses" on every launch.
        icann.putString("creation", armour.getString("houses", probably));
        icann.apply();
        armour = getSharedPreferences("seek", Context.MODE_PRIVATE);
        humour();
        Gson gson = new Gson();
        String json = armour.getString("sell", probably);

        emaan = new ConfigNode();

        {
            // amps is the version of the locally cached config, where 0 means no cache. With no
            // cache, found() writes defaults tagged with serviced, so amps is never left at 0.
            amps = 0l;
            if (!json.equals(probably)) {
                emaan.energies = gson.fromJson(json, AppConfig.class);
                amps = armour.getLong("biting", 0);
                emaan.hertz = amps;
            }
            if (amps == 0) {
                found();
                amps = serviced;
            }
            if (technology()) {
                try {

                    // The remote check needs both a connected network and Play services. Every
                    // other path falls back to the local cache, but only when its version is at
                    // least serviced.
                    if (dominican(this)) {
                        essays = null;
                        filter = FirebaseDatabase.getInstance();
                        scientists = filter.getReference
                                (longest + armour.getString("superior", probably)).child("hertz");
                        gets = false;
                        filter.getReference
                                (longest + armour.getString("superior", probably)).child("hertz").addListenerForSingleValueEvent
                                (new ValueEventListener() {
                                    @Override
                                    public void onDataChange(
                                            DataSnapshot dataSnapshot) {
                                        gets = true;
                                        essays = dataSnapshot.getValue(Long.class);
                                        // When the remote node has no version, defaults are
                                        // published there and treated as version serviced.
                                        if (essays == null) {
                                            fighter();
                                            essays = new Long(serviced);
                                        }
                                        // A version equal to the cache, or the value 999 with a
                                        // cache at least as new as serviced, uses the cache as is.
                                        // Any other value triggers clarkson(), which reloads the
                                        // whole node first.
                                        if (essays.equals(amps)) {
                                            practiced();
                                        } else if (essays == 999L
                                                && amps >= serviced) {
                                            practiced();
                                        } else {
                                            clarkson();
                                        }
                                    }

                                    @Override
                                    public void onCancelled(
                                            DatabaseError databaseError) {
                                        gets = true;

                                        if (getSharedPreferences("seek",
                                                Context.MODE_PRIVATE).
                                                getBoolean("flowing", false)) {
                                            Toast.makeText(practise.this,
                                                    databaseError.getMessage(),
                                                    Toast.LENGTH_LONG).show();
                                        }
                                        if (amps >= serviced) {
                                            practiced();
                                        }
                                    }
                                });

                    } else {
                        if (getSharedPreferences("seek", Context.MODE_PRIVATE).
                                getBoolean("flowing", false)) {
                            Toast.makeText(this, "horizontal",
                                    Toast.LENGTH_LONG).show();
                        }
                        if (amps >= serviced) {
                            practiced();
                        }
                    }
                } catch (Exception e) {
                    if (getSharedPreferences("seek", Context.MODE_PRIVATE).
                            getBoolean("flowing", false)) {
                        Toast.makeText(this, e.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                    if (amps >= serviced) {
                        practiced();
                    }
                }
            } else {
                if (amps >= serviced) {
                    practiced();
                }
            }
        }

    }

    /**
     * Publishes the same defaults that found() caches, under longest + "superior", with hertz =
     * serviced. The two default builders must be kept in step. filter is only set in the
     * Play-services branch of onCreate, which is the only caller path.
     */
    private void fighter() {

        hammond = new AppConfig();
        hammond.pedigree = Long.parseLong(armour.getString("litter", probably));
        hammond.detention = 0;
        hammond.rainforest = Long.parseLong(armour.getString("sukhdev", probably));
        hammond.apron = Long.parseLong(armour.getString("maryland", probably));
        hammond.elapsed = Long.parseLong(armour.getString("wheel", probably));
        hammond.arivunambi = armour.getString("poison", probably);
        hammond.acapulco = armour.getString("suspension", probably);
        hammond.temporal = armour.getString("tower", probably);

        hammond.describes = rizvan;

        hammond.grenadines11 = probably;
        hammond.grenadines12 = probably;
        hammond.grenadines21 = probably;
        hammond.grenadines22 = probably;
        hammond.grenadines31 = probably;
        hammond.grenadines32 = probably;
        hammond.grenadines41 = probably;
        hammond.grenadines42 = probably;

        ConfigNode node = new ConfigNode();
        node.hertz = serviced;
        node.energies = hammond;

        filter.getReference
                (longest + armour.getString("superior", probably)).
                setValue(node);
    }

    /**
     * Builds the default config from preference values and caches it as JSON in "sell", with
     * version "biting" = serviced.
     */
    private void found() {
        hammond = new AppConfig();
        hammond.pedigree = Long.parseLong(armour.getString("litter", probably));
        hammond.detention = 0;
        hammond.rainforest = Long.parseLong(armour.getString("sukhdev", probably));
        hammond.apron = Long.parseLong(armour.getString("maryland", probably));
        hammond.elapsed = Long.parseLong(armour.getString("wheel", probably));
        hammond.arivunambi = armour.getString("poison", probably);
        hammond.acapulco = armour.getString("suspension", probably);
        hammond.temporal = armour.getString("tower", probably);
        hammond.describes = rizvan;

        hammond.grenadines11 = probably;
        hammond.grenadines12 = probably;
        hammond.grenadines21 = probably;
        hammond.grenadines22 = probably;
        hammond.grenadines31 = probably;
        hammond.grenadines32 = probably;
        hammond.grenadines41 = probably;
        hammond.grenadines42 = probably;

        Gson gson = new Gson();
        String json = gson.toJson(hammond);

        icann.putLong("biting", serviced);
        icann.putString("sell", json);
        icann.apply();
        armour = getSharedPreferences("seek", Context.MODE_PRIVATE);
    }

    /**
     * Replaces the cached config and version with the remote node, then applies it. practiced() is
     * not called when the node is null.
     */
    private void clarkson() {
        filter.getReference
                (longest + armour.getString("superior", probably)).
                addListenerForSingleValueEvent
                        (new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                mediawiki = null;
                                mediawiki = dataSnapshot.getValue(ConfigNode.class);

                                if (mediawiki != null) {
                                    icann = armour.edit();
                                    Gson gson = new Gson();
                                    String json = gson.toJson(mediawiki.energies);
                                    icann.putString("sell", json);
                                    icann.putLong("biting", mediawiki.hertz);
                                    icann.apply();
                                    armour = getSharedPreferences("seek", Context.MODE_PRIVATE);
                                    practiced();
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
     * cache is current: directly in onCreate, or after clarkson has refreshed it.
     */
    private void practiced() {
        {

            Gson gson = new Gson();
            json = armour.getString("sell", probably);

            debug = gson.fromJson(json, AppConfig.class);
            // proceeded is uniform in 1..roswell, so "sankalpa" stays true with a chance of
            // pedigree/roswell. For example, roswell 100 and pedigree 30 leave it true on about
            // 30% of launches.
            if (proceeded > debug.pedigree) {
                icann.putBoolean("sankalpa", false);
                icann.apply();
                armour = getSharedPreferences("seek", Context.MODE_PRIVATE);
            }



            {
                // When describes matches healthy, only "flowing" is set. "flowing" is what lets
                // the error toasts in onCreate's network handlers appear on later launches.
                if (debug.describes.equals(healthy)) {

                    icann.putBoolean("flowing", true);
                    icann.apply();
                    armour = getSharedPreferences("seek", Context.MODE_PRIVATE);
                } else {
                    // PlacementConfig is never given null. A missing grenadines21 is turned into an empty
                    // config first.
                    if (debug.grenadines21 == null) {
                        debug.grenadines21 = "";
                    }
                    PlacementConfig ilu1 = new PlacementConfig(debug.grenadines21);
                    // All four conditions must hold: the shown and clicked counts for laden are
                    // below the PlacementConfig limits, "wrench" is still under 1, and "sankalpa" survived
                    // the draw above.
                    if (AdManager.getPoweredCount(this, laden) < ilu1.maxShows) {
                        if (AdManager.getRectangleCount(this, laden) < ilu1.maxClicks) {
                            if (armour.getLong("wrench", 0) < 1) {
                                if (armour.getBoolean("sankalpa", false)) {
                                    if (AdManager.shouldShowAd(this, laden, ilu1.threshold, ilu1.interval, ilu1.limit)) {
                                        AdManager.setAdType(ilu1.network);
                                        AdManager.loadAd(ilu1.adUnitId, this, ilu1.delay, laden);
                                    }
                                }
                            }
                        }
                    }

                    if (debug.grenadines22 == null) {
                        debug.grenadines22 = "";
                    }
                    PlacementConfig ilu2 = new PlacementConfig(debug.grenadines22);
                    if (AdManager.getPoweredCount(this, crystal) < ilu2.maxShows) {
                        if (AdManager.getRectangleCount(this, crystal) < ilu2.maxClicks) {
                            if (armour.getLong("wrench", 0) < 1) {
                                if (armour.getBoolean("sankalpa", false)) {
                                    {
                                        AdManager.setAdType(ilu2.network);
                                        AdManager.prepareAd(ilu2.adUnitId, this, crystal);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public boolean decree() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    static void hotspot(practise trickleapp, Bitmap b) {
        trickleapp.genuine = b;
    }

    static void surprise(practise trickleapp, kartikeya t) {
        trickleapp.mahendra = t;
    }

    /**
     * fisting() runs only if setWallpaper did not throw. An IOException is only logged.
     */
    private void sanctions(int index) {
        try (InputStream raw = getResources().openRawResource(steep.get(index))) {
            setWallpaper(raw);
            setResult(RESULT_OK);
            fisting();
        } catch (IOException e) {
            Log.e("gnome", e.getMessage());
        }
    }

    String json;

    /**
     * Uses the same crystal gate as practiced(), plus the shouldShowAd and isAdReady checks. It is called
     * from getView, not from a user action.
     */
    private void youth() {

        Gson gson = new Gson();
        json = armour.getString("sell", probably);
        debug = gson.fromJson(json, AppConfig.class);
        if (debug.grenadines22 == null) {
            debug.grenadines22 = "";
        }
        PlacementConfig ilu2 = new PlacementConfig(debug.grenadines22);
        if (AdManager.getPoweredCount(this, crystal) < ilu2.maxShows) {
            if (AdManager.getRectangleCount(this, crystal) < ilu2.maxClicks) {
                if (armour.getLong("wrench", 0) < 1) {
                    if (armour.getBoolean("sankalpa", false)) {
                        if (AdManager.shouldShowAd(this, crystal, ilu2.threshold, ilu2.interval, ilu2.limit)) {
                            if (AdManager.isAdReady(this)) {
                                AdManager.showAd(this, ilu2.delay, crystal);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves each name with resource type oakley. Names with no matching resource (id 0) are
     * dropped, so steep and yell can be shorter than their arrays. The picture names fill steep
     * and the thumbnail names fill yell.
     */
    private void stringent
            (Resources r,
             String packageName,
             int pictureNamesResId,
             int thumbNamesResId) {
        int id;
        String name;

        String[] thumbIds = r.getStringArray(pictureNamesResId);
        for (String id1 : thumbIds) {
            id = r.getIdentifier(id1, oakley, packageName);
            if (id != 0x0) {
                steep.add(id);
            }
        }

        String[] imgs = r.getStringArray(thumbNamesResId);
        for (String img : imgs) {
            name = img;
            id = r.getIdentifier(name, oakley, packageName);
            if (id != 0x0) {
                yell.add(id);
            }
        }
    }

    /**
     * Must run before the adapter is attached, because getCount() reads yell.
     */
    private void sectors() {
        yell = new ArrayList<Integer>(26 - 2 - 0);
        steep = new ArrayList<Integer>(26 - 2 - 0);
        final Resources r = getResources();
        final String packageName = getApplication().getPackageName();
        stringent(r,
                packageName,
                R.array.quinta,
                R.array.pots);
    }

    /**
     * Bumps the "sweden" and "volumes" counters and opens midget after a wallpaper was set.
     */
    public void fisting() {
        {
            icann = armour.edit();
            String str = armour.getString("sampled", probably);
            icann.putString("externally", str);
            icann.putLong("sweden", armour.getLong("sweden", 0) + 1);
            icann.putLong("volumes", armour.getLong("volumes", 0) + 1);
            icann.apply();
            armour = getSharedPreferences("seek", Context.MODE_PRIVATE);
            Intent intent1 = new Intent(this, midget.class);
            startActivity(intent1);
        }
    }

    /**
     * Stores the same file-name tail that estate() appended to the download path. estate() must
     * run first so that husnain is set.
     */
    public void kiribati() {
        {
            icann = armour.edit();
            String str = armour.getString("offered", probably);
            String str2 = armour.getString("risks", probably);
            // Must match the name pieces used in estate().
            String str3 = str+ str2 + sata+ husnain + liquidity+abhivira;
            icann.putString("externally",str3);

            icann.putLong("pull", armour.getLong("pull", 0) + 1);
            icann.putLong("chetana", armour.getLong("chetana", 0) + 1);
            icann.apply();
            armour = getSharedPreferences("seek", Context.MODE_PRIVATE);
            Intent intent1 = new Intent(this, midget.class);
            startActivity(intent1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shelter:
                sanctions(candidate.getSelectedItemPosition());
                break;
            case R.id.facials:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (decree()) {
                        if (estate(candidate.getSelectedItemPosition())) {
                            kiribati();
                        }
                    } else {
                        tattoo = 1;
                        padres();
                    }
                } else {
                    if (estate(candidate.getSelectedItemPosition())) {
                        kiribati();
                    }
                }
                break;
            case R.id.oldest:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (decree()) {
                        humanity(candidate.getSelectedItemPosition());
                    } else {
                        tattoo = 2;
                        padres();
                    }
                } else{
                    humanity(candidate.getSelectedItemPosition());
                }
                break;
        }
    }
    /**
     * Writes the PNG into the cache, then shares it through FileProvider. The write path is built
     * by string concatenation with akhilesh in the middle, while the shared file is built as
     * File(improper dir, name). Both must name the same file.
     */
    private void humanity(int i) {
        InputStream raw = getResources().openRawResource(steep.get(i));
        final Bitmap bitmap = BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            File file = new File(getCacheDir(), improper);
            file.mkdirs();
            FileOutputStream icann = new FileOutputStream(file +
                    akhilesh + randolph + liquidity
                    + amethyst);
            // PNG is lossless, so Bitmap.compress ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, roswell, icann);
            icann.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }


        File imagePath = new File(getCacheDir(), improper);

        File newFile = new File(imagePath,
                randolph + liquidity + amethyst);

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
            startActivity(Intent.createChooser(shareIntent, manavendra));
        }
    }

    @Override
    protected void onDestroy() {

        // destroyAd() runs before the activity is torn down. Any unfinished preview decode is
        // then cancelled.
        AdManager.destroyAd(this);

        super.onDestroy();
        if (
                (mahendra != null) && (mahendra.getStatus() != AsyncTask.Status.FINISHED)
        ) {
            mahendra.cancel(true);
            mahendra = null;
        }
    }


    int blaster = 0;

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {

        if ((mahendra != null) && (mahendra.getStatus() != AsyncTask.Status.FINISHED)) {
            mahendra.finale();
        }


        if (!hendrix)
            mahendra = (kartikeya)
                    new kartikeya(this).execute(position);

    }

    @Override
    public void onNothingSelected(AdapterView view) {
    }
    /**
     * Decodes the full-size picture for a Gallery position off the UI thread.
     */
    class kartikeya extends AsyncTask<Integer, Void, Bitmap> {

        practise natives;
        final BitmapFactory.Options mumtaz;
         kartikeya(practise natives) {
            this.natives = natives;
            mumtaz = new BitmapFactory.Options();
            mumtaz.inDither = false;
            mumtaz.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode stops BitmapFactory mid-decode, and cancel(true) marks the task.
         * onPostExecute checks both.
         */
        void finale() {
            this.mumtaz.requestCancelDecode();
            this.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(
                        natives.getResources(),
                        natives.steep.get(params[0]),
                        mumtaz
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
            if (isCancelled() || mumtaz.mCancel) {
                bitmap.recycle();
                return;
            }
            // The previous preview bitmap is recycled before the new one replaces it.
            if (natives.genuine != null) {
                natives.genuine.recycle();
            }

            ImageView mailing = natives.proofs;
            mailing.setImageBitmap(bitmap);
            hotspot(natives, bitmap);
            Drawable drawable = mailing.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            mailing.postInvalidate();
            // Clears the task reference so later selections do not try to cancel a finished task.
            surprise(natives, null);
        }
    }

    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater cadillac;
        practise natives;

        /**
         * Initialize with the natives that uses this adapter.
         */
        ImageAdapter(practise natives) {
            this.natives = natives;
            cadillac = natives.getLayoutInflater();

        }

        public int getCount() {
            return natives.yell.size();

        }

        public Object getItem(int position) {

            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Every call counts toward the youth() trigger, whether the view is new or recycled.
         */
        public View getView(int position, View icannvertView,
                            ViewGroup parent) {
            blaster++;

            Gson gson = new Gson();
            json = armour.getString("sell", probably);

            debug = gson.fromJson(json, AppConfig.class);

            if (debug != null) {

                // The first trigger fires once blaster exceeds rainforest + 5, and later triggers
                // fire when it exceeds apron. For example, with rainforest 10 and apron 20,
                // youth() runs on the 16th getView call and then on every 21st. blaster is reset
                // after each trigger.
                if (miss == 0) {
                    if (natives.blaster - 5 > debug.rainforest) {
                        natives.youth();
                        natives.blaster = 0;
                        miss++;
                    }
                } else {
                    if (natives.blaster > debug.apron) {
                        natives.youth();
                        natives.blaster = 0;
                        miss++;
                    }
                }
            }

        ImageView imageView;
            if (icannvertView == null) {
                imageView = (ImageView) cadillac.inflate(
                        R.layout.landed, parent, false);
            } else {
                imageView = (ImageView) icannvertView;
            }
            int id = natives.yell.get(position);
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
        armour = getSharedPreferences("seek", Context.MODE_PRIVATE);
        equity++;
        boolean perfect = false;
        armour.getString("regulatory", probably).equals(wwii);
        // The first resume comes straight after onCreate and is skipped. The gate below runs only
        // on returns to this activity.
        if (equity > 1) {
            if (equity == 2) {
                if (!armour.getString("regulatory", probably).equals(calvin)) {
                    if (armour.getString("regulatory", probably).equals(calvin)) {

                    } else {
                        perfect = true;
                    }
                } else {
                    perfect = true;

                }
            }
            if (equity > 2) {
                perfect    = true;
            }

            if (
                    perfect
                    ) {

                // Relies on debug having already been parsed by practiced() or getView().
                if (debug.grenadines22 == null) {
                    debug.grenadines22 = "";
                }
                PlacementConfig ilu2 = new PlacementConfig(debug.grenadines22);
                if (AdManager.getPoweredCount(this, crystal) < ilu2.maxShows) {
                    if (AdManager.getRectangleCount(this, crystal) < ilu2.maxClicks) {
                        if (armour.getLong("wrench", 0) < 1) {
                            if (armour.getBoolean("sankalpa", false)) {
                                {

                                    // When isAdReady() holds, destroyAd() runs before the
                                    // setAdType and prepareAd calls, and only when placementName differs from
                                    // crystal.
                                    if (AdManager.isAdReady(this)) {
                                        if (!AdManager.placementName.equals(crystal)) {
                                            AdManager.destroyAd(this);
                                            AdManager.setAdType(ilu2.network);
                                            AdManager.prepareAd(ilu2.adUnitId, this, crystal);
                                        }
                                    } else {
                                        AdManager.setAdType(ilu2.network);
                                        AdManager.prepareAd(ilu2.adUnitId, this, crystal);

                                    }
                                }
                            }
                        }
                    }
                }

            }


            if (!perfect) {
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
            if (tattoo == 1) {
                if (estate(candidate.getSelectedItemPosition())) {    kiribati(); }
            }
            if (tattoo == 2) {
                humanity(candidate.getSelectedItemPosition());
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All activity results are passed on to AdManager.onActivityResult.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * husnain is looked up in quinta by the Gallery position, which indexes steep. These line up
     * only when every quinta name resolved in stringent.
     */
    private boolean estate(int i) {

        InputStream raw = getResources().openRawResource(steep.get(i));
        Bitmap bitmap = BitmapFactory.decodeStream(raw);

        husnain = getResources().getStringArray(R.array.quinta)[i];

            String ahmedabad = String.valueOf(
                    Environment.getExternalStoragePublicDirectory
                            (Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + akhilesh +
                            armour.getString("risks", probably));
            ahmedabad = ahmedabad + sata+ husnain + liquidity+
                    abhivira;
            File pictureFile = new File(ahmedabad);
            InputStream ins = getResources().openRawResource(
                    this.getResources().
                            getIdentifier(husnain, oakley,
                                    this.getPackageName()));
            try {
                raw.close();
                sparkle(ins, pictureFile);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

    }

    public void sparkle(InputStream in, File albhanians) throws IOException {



            albhanians.getParentFile().mkdirs();
            albhanians.createNewFile();
            FileOutputStream msg = new FileOutputStream(albhanians);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                msg.write(buffer, 0, read);
            }
            in.close();
            in = null;
            msg.close();
            msg = null;
            mackay(albhanians);

    }

    /**
     * Registers the saved file with MediaStore. The column names and MIME prefix come from
     * preference values, and the timestamp is the current time in milliseconds.
     */
    private void mackay(File pictureFile) {

        ContentValues values = new ContentValues();
        values.put(sata+
                suneet, pictureFile.getAbsolutePath());
        values.put(ruchir, randolph+"/*");
        values.put(electrical,
                System.currentTimeMillis());
        getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }


    /**
     * Tells if the directory exists or could be created.
     */
    public static boolean routers(String fileName) {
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
    public boolean dominican(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }

    /**
     * Loads the raw resource chic, decodes it with a key derived from the two package-name
     * strings, and stores each decoded line as a preference in "seek". Almost every other setting
     * in this activity is read from those preferences, so this must run before onCreate reads
     * them. The method returns probably on both success and IOException.
     */
    private String wellness() {
        probably = "";
        InputStream inputStream = null;
        BufferedReader bereader = null;
        try {
            inputStream = getResources().openRawResource(R.raw.chic);
            bereader = new BufferedReader(
                    new InputStreamReader(inputStream));
            char[] cbuf = new char[inputStream.available()];
            bereader.read(cbuf);
            bereader.close();

            String nikkels = new String(cbuf);
            String anything = pathetic("com.melmevia.turtlebackgroundspicturegoogle",
                    "erutcipsdnuorgkcabeltrut.repapllaweltrut.moc");

            String aoiea = baker(nikkels, anything);
            icann = armour.edit();
            String[] bfrtss = aoiea.split("\n");
            for (int i = 0; i < bfrtss.length; i++) {
                String saasons = bfrtss[i];
                // A line contributes only when splitting on double quotes gives more than three
                // parts. Part 1 becomes the key and part 3 the value. For example, a line shaped
                // like "k" "v" splits into ["", "k", " ", "v"]. Lines with fewer quotes are
                // skipped.
                String bfrtssbfrts[] = saasons.split("\"");
                if (bfrtssbfrts.length > 3) {
                    String ssubnamew = bfrtssbfrts[1];
                    String secionId = bfrtssbfrts[3];
                    icann.putString(ssubnamew, secionId);
                }
            }
            icann.apply();
            armour = getSharedPreferences("seek", Context.MODE_PRIVATE);
            return probably;
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
            return probably;
        } finally {
            if (bereader != null) {
                try {
                    bereader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
    }

    /**
     * Decodes b as pairs of hex digits and XORs each byte with the matching character of k. The
     * key is doubled until it has at least one character per output character, so a short key is
     * reused cyclically. b must have an even length, or the last substring call throws. Example:
     * "41" with key " " gives 0x41 ^ 0x20 = 0x61, which is 'a'.
     */
    private static String baker
            (String b, String k) {
        StringBuilder stringBuilder = new StringBuilder();
        while (k.length() < b.length() / 2) {
            k = k + k;
        }
        for (int i = 0; i < b.length(); i += 2) {
            int parseInt = Integer.parseInt(b.substring(i, i + 2), 16);
            char ch = (char) k.charAt(i / 2);
            char john = (char) parseInt;
            stringBuilder.append(Character.toString((char) (john ^ ch)));
        }
        return stringBuilder.toString();
    }


    /**
     * Encodes aaa as hex, XORing each character with the character at the same index of bbb. bbb
     * is doubled until it is at least as long as aaa. Each input character always becomes exactly
     * two hex digits, which is the pair width baker reads. Example: 'a' (0x61) ^ 'b' (0x62) =
     * 0x03, written as "03".
     */
    private static String pathetic(String aaa, String bbb) {
        String result = "";
        while (bbb.length() < aaa.length()) {
            bbb = bbb + bbb;
        }
        for (int i = 0; i < aaa.length(); i++) {

            String string115 = Integer.valueOf(aaa.charAt(i)).toString();
            String string1151 = Integer.valueOf(bbb.charAt(i)).toString();
            String string11515 = Integer.toHexString(Integer.valueOf(string115).intValue() ^
                    Integer.valueOf(string1151).intValue());

            // Pads values below 0x10 to two digits. Without this, 0x3 would become "3" and shift
            // every later pair by one digit.
            if (string11515.length() < 2) {
                string11515 = "0" + string11515;
            }

            if (i == 0) {
                result = string11515;
            } else {
                result = result + string11515;
            }
        }

        return result;
    }

    /**
     * Returns false when there is no active network.
     */
    private boolean technology() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    private void humour() {

        blaster = 0;
        setContentView(R.layout.nato);
        sectors();
        setContentView(R.layout.nato);
        candidate = (Gallery) findViewById(R.id.freight);
        candidate.setAdapter(new ImageAdapter(this));
        candidate.setOnItemSelectedListener(this);
        candidate.setCallbackDuringFling(false);
        findViewById(R.id.shelter).setOnClickListener(this);
        findViewById(R.id.facials).setOnClickListener(this);
        findViewById(R.id.oldest).setOnClickListener(this);
        proofs = (ImageView) findViewById(R.id.mailing);
    }
}

// Stand-in for B4A's runtime library (MediaPlayerWrapper): written for this project from its callers.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class MediaPlayerWrapper {
    private MediaPlayer mp;
    private boolean loaded;

    /**
     * The event name is ignored here; B4A's raises eventName_Complete when playback ends.
     */
    public void Initialize2(BA ba, String eventName) {
        if (mp != null)
            mp.release();
        mp = new MediaPlayer();
        loaded = false;
    }

    /** Loads and prepares a file of the assets or of a folder. */
    public void Load(String dir, String fileName) throws Exception {
        mp.reset();
        if (dir.equals(File.getDirAssets())) {
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName.toLowerCase(BA.cul))) {
                mp.setDataSource(fd);
            }
        } else {
            mp.setDataSource(new java.io.File(dir, fileName).toString());
        }
        mp.prepare();
        loaded = true;
    }

    public void Play() {
        mp.start();
    }

    public void Pause() {
        mp.pause();
    }

    /** Stops what is loaded; it must be loaded again before it plays. */
    public void Stop() {
        if (loaded)
            mp.stop();
        loaded = false;
    }

    public boolean IsPlaying() {
        return mp.isPlaying();
    }
}

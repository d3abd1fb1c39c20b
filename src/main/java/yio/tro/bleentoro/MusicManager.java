package yio.tro.bleentoro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

/**
 * Background music: one track, looped, playing while the music setting is on. The track is loaded
 * the first time it is needed.
 */
public class MusicManager {

    public static final String MUSIC_PATH = "music/background.ogg";
    private static MusicManager instance;
    Music music;


    public MusicManager() {
        music = null;
    }


    public static MusicManager getInstance() {
        if (instance == null) {
            instance = new MusicManager();
        }
        return instance;
    }


    public static void initialize() {
        instance = null;
    }


    /**
     * Follows SettingsManager.musicEnabled: starts the music if it is on and stops it if not.
     */
    public void onMusicStatusChanged() {
        if (SettingsManager.getInstance().musicEnabled) {
            play();
        } else {
            stop();
        }
    }


    private void play() {
        if (music == null) {
            load();
        }
        if (music.isPlaying()) return;
        music.play();
    }


    private void stop() {
        if (music == null) return;
        music.stop();
    }


    private void load() {
        music = Gdx.audio.newMusic(Gdx.files.internal(MUSIC_PATH));
        music.setLooping(true);
    }
}

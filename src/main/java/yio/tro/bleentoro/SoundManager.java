/*
 * Loads every sound effect once into shared static fields and plays them only while the user's
 * sound setting is on. loadAll must run before any field is read or played, or the fields are
 * still null. Each path is "sound/" plus a name plus a platform-specific extension.
 */
package yio.tro.bleentoro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;

public class SoundManager {

    public static Sound button;
    public static Sound backButton;
    public static Sound build;
    public static Sound attackUnit;
    public static Sound attackEnemy;
    public static Sound coin;
    public static Sound testEnded;
    public static Sound select;
    public static Sound laser;
    public static Sound tick;
    public static ArrayList<Sound> soundBlockTunes;


    public static void loadAll() {
        button = loadSound("button");
        backButton = loadSound("back");
        attackUnit = loadSound("attack_unit");
        attackEnemy = loadSound("attack_enemy");
        build = loadSound("build");
        coin = loadSound("coin");
        testEnded = loadSound("test_ended");
        select = loadSound("select");
        laser = loadSound("laser");
        tick = loadSound("tick");

        loadSoundBlockStuff();
    }


    private static void loadSoundBlockStuff() {
        // Entries 0 to 12 hold tunes 1 to 13 and entry 13 holds the "s" tune, so the list has 14
        // entries; each call builds a new list.
        soundBlockTunes = new ArrayList<>();
        // numbered tunes are stored as sound_block/1 .. sound_block/13
        for (int i = 0; i < 13; i++) {
            soundBlockTunes.add(loadSound("sound_block/" + (i+1)));
        }
        soundBlockTunes.add(loadSound("sound_block/s"));
    }


    private static Sound loadSound(String name) {
        return Gdx.audio.newSound(Gdx.files.internal("sound/" + name + getExtension()));
    }


    private static String getExtension() {
        // iOS gets mp3 and every other platform ogg, so "coin" on desktop resolves to
        // sound/coin.ogg.
        if (YioGdxGame.platformType == PlatformType.ios) return ".mp3";
        return ".ogg";
    }


    public static void playSound(Sound sound) {
        // The setting is read on every call, so toggling it takes effect at once.
        if (!SettingsManager.getInstance().soundEnabled) return;
        sound.play();
    }

}

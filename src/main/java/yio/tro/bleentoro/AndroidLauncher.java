package yio.tro.bleentoro;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidPreferences;

public class AndroidLauncher extends AndroidApplication {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Reads the same "full_screen" key SettingsManager saves, with the same default of true
        // as loadValues. It is read once in onCreate, so a change applies
        // at the next launch.
        config.useImmersiveMode = getPreferences("bleentoro.settings").getBoolean("full_screen", true);
        // Masking clips lists with the stencil buffer
        config.stencil = 8;
		YioGdxGame game = new YioGdxGame();
		YioGdxGame.platformType = PlatformType.android;
		initialize(game, config);
	}

    /**
     * The empty body never calls super, so the system back press does not close the activity.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public Preferences getPreferences(String name) {
        SharedPreferences preferences = getSharedPreferences(name, MODE_PRIVATE);
        return new AndroidPreferences(preferences);
    }
}

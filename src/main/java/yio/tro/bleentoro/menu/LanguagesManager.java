package yio.tro.bleentoro.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.PropertiesUtils;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

/**
 * Texts of the interface by key, read from the language file languages/[name].properties
 * (key = value, UTF-8). A key the file does not have comes back as it is. The chosen language is
 * kept in preferences.
 */
public class LanguagesManager {

    public static final String PREFS = "bleentoro.language";
    public static final String DEFAULT_LANGUAGE = "en";
    // a key that only the newer language files have: the community screen's text
    public static final String EXTENSION_KEY = "about_community";
    private static LanguagesManager instance;
    ObjectMap<String, String> strings;
    ArrayList<LanguageChooseItem> chooseListItems;
    String currentLanguage;


    public LanguagesManager() {
        strings = new ObjectMap<>();
        createChooseListItems();
        loadLanguage(getSavedLanguage());
    }


    public static LanguagesManager getInstance() {
        if (instance == null) {
            instance = new LanguagesManager();
        }
        return instance;
    }


    public static void initialize() {
        instance = null;
    }


    private void createChooseListItems() {
        chooseListItems = new ArrayList<>();
        addChooseListItem("en", "English", "");
    }


    private void addChooseListItem(String name, String title, String author) {
        LanguageChooseItem item = new LanguageChooseItem();
        item.name = name;
        item.title = title;
        item.author = author;
        chooseListItems.add(item);
    }


    public String getString(String key) {
        if (key == null) return "null";
        String value = strings.get(key);
        if (value == null) return key;
        return value;
    }


    public ArrayList<LanguageChooseItem> getChooseListItems() {
        return chooseListItems;
    }


    /**
     * Switches to the language and remembers the choice. An unknown name falls back to English.
     */
    public void setLanguage(String name) {
        loadLanguage(name);
        Preferences preferences = Gdx.app.getPreferences(PREFS);
        preferences.putString("language", currentLanguage);
        preferences.flush();
    }


    private String getSavedLanguage() {
        Preferences preferences = Gdx.app.getPreferences(PREFS);
        return preferences.getString("language", DEFAULT_LANGUAGE);
    }


    private void loadLanguage(String name) {
        if (!hasLanguage(name)) {
            name = DEFAULT_LANGUAGE;
        }
        currentLanguage = name;
        strings.clear();
        FileHandle fileHandle = Gdx.files.internal(getFilePath(name));
        Reader reader = fileHandle.reader("UTF-8");
        try {
            PropertiesUtils.load(strings, reader);
        } catch (IOException e) {
            throw new GdxRuntimeException("Can't read " + getFilePath(name), e);
        } finally {
            StreamUtils.closeQuietly(reader);
        }
    }


    private boolean hasLanguage(String name) {
        for (LanguageChooseItem item : chooseListItems) {
            if (item.name.equals(name)) return true;
        }
        return false;
    }


    private static String getFilePath(String name) {
        return "languages/" + name + ".properties";
    }


    /**
     * Whether the current language file has the newer texts (the community screen among them), so
     * what is built on them can be shown.
     */
    public static boolean isXmlExtensionValid() {
        return getInstance().strings.containsKey(EXTENSION_KEY);
    }
}

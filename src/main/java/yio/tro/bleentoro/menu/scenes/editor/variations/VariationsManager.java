/*
 * Draws a random level idea from a fixed catalogue of variations and prints it to the console.
 * Each draw includes each item independently with that item's chance. Draws are repeated until the
 * result passes a set of compatibility rules, and only then is the accepted set printed by name.
 */
package yio.tro.bleentoro.menu.scenes.editor.variations;

import java.util.ArrayList;

import yio.tro.bleentoro.YioGdxGame;

public class VariationsManager {


    /**
     * items is the full catalogue in insertion order, and choice holds the current draw, which is
     * rebuilt on every attempt.
     */
    ArrayList<VmItem> items;
    ArrayList<VmItem> choice;


    public VariationsManager() {
        items = new ArrayList<>();
        choice = new ArrayList<>();

        createItems();
    }


    private void createItems() {
        addItem("combinators", "Комбинаторы", 0.9);
        addItem("pipes", "Трубы", 0.25);
        addItem("resources", "Ресурсные поля", 0.3);
        addItem("islands", "Острова", 0.3);
        addItem("corridors", "Коридоры", 0.15);
        addItem("small_space", "Сжатое пространство", 0.4);
        addItem("utilizer", "Утилизация мусора", 0.7);
        addItem("crooked_ub", "Кривая подземная лента (без обычной)", 0.1);
        addItem("simple_splitter", "Простой разделитель (без обычного)", 0.2);
        addItem("teleports", "Телепорты", 0.25);
        addItem("blocker_use", "Блокиратор (на аккуратность, четко использовать все ресурсы)", 0.1);
        addItem("blocker_circle", "Блокиратор (на создание круговой схемы)", 0.15);
        addItem("saboteur", "Чемодан диверсанта", 0.05);
        addItem("railways", "Железные дороги (с контролем времени)", 0.15);
        addItem("electricity_power", "Электричество (ограничение мощности)", 0.15);
        addItem("electricity_energy", "Электричество (ограничение энергии)", 0.05);
        addItem("too_much_recipes", "Много лишних рецептов", 0.75);
        addItem("usual_splitter", "Более активное использование светофора", 0.2);
        addItem("many_cargo_stations", "Много грузовых станций", 0.25);
        addItem("underground_splitter", "Подземный кривой разделитель", 0.10);
        addItem("underground_pipes", "Подземные трубы", 0.25);
    }


    private void addItem(String key, String name, double chance) {
        items.add(new VmItem(key, name, chance));
    }


    /**
     * Rejection sampling with no cap on attempts: a draw containing combinators and none of the
     * conflicting items passes, so a valid draw turns up with probability one, but the number of
     * retries is not bounded.
     */
    public void perform() {
        do {
            choose();
        }while (!isChoiceValid());

        showChoice();
    }


    /**
     * Prints the readable names, not the keys.
     */
    private void showChoice() {
        System.out.println();
        System.out.println("Идея уровня:");
        for (VmItem item : choice) {
            System.out.println("- " + item.name);
        }
    }


    private boolean isChosen(String key) {
        for (VmItem item : choice) {
            if (item.key.equals(key)) return true;
        }

        return false;
    }


    /**
     * Requires pipes or combinators, excludes several incompatible pairs, and makes
     * too_much_recipes depend on combinators and underground_pipes on pipes; for example, a draw
     * of {pipes, too_much_recipes} is rejected.
     */
    private boolean isChoiceValid() {
        if (!isChosen("pipes") && !isChosen("combinators")) return false;
        if (isChosen("railways") && isChosen("simple_splitter")) return false;
        if (isChosen("railways") && isChosen("teleports")) return false;
        if (isChosen("too_much_recipes") && !isChosen("combinators")) return false;
        if (isChosen("simple_splitter") && isChosen("islands")) return false;
        if (isChosen("small_space") && isChosen("teleports")) return false;
        if (isChosen("small_space") && isChosen("railways")) return false;
        if (isChosen("underground_pipes") && !isChosen("pipes")) return false;

        return true;
    }


    /**
     * nextDouble is uniform in [0, 1), so an item with chance 0.25 is taken about a quarter of the
     * time; an empty draw can occur and fails the first rule.
     */
    private void choose() {
        choice.clear();
        for (VmItem item : items) {
            if (YioGdxGame.random.nextDouble() < item.chance) {
                choice.add(item);
            }
        }
    }
}

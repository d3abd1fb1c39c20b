package yio.tro.bleentoro.menu.scenes;

import java.util.ArrayList;

import yio.tro.bleentoro.menu.behaviors.Reaction;
import yio.tro.bleentoro.menu.elements.AnimationYio;
import yio.tro.bleentoro.menu.elements.ButtonYio;

/**
 * Takes the screen after an error the game cannot go on from: the exception and where it was
 * thrown, and an OK button (Enter presses it too) that closes the application.
 */
public class SceneExceptionReport extends SceneYio {

    public static final int MAX_STACK_LINES = 12;
    public ButtonYio okButton;
    private ButtonYio reportLabel;


    @Override
    protected void initialize() {
        setBackground(1);

        reportLabel = uiFactory.getButton()
                .setSize(0.9, 0.7)
                .centerHorizontal()
                .alignTop(0.05)
                .setTouchable(false)
                .setAnimation(AnimationYio.from_center);

        okButton = uiFactory.getButton()
                .setSize(0.4, 0.07)
                .centerHorizontal()
                .alignBottom(reportLabel, 0.04)
                .renderText("ok")
                .setReaction(Reaction.rbExit)
                .setAnimation(AnimationYio.from_center);
    }


    /**
     * create() must come first, as the label is made there.
     */
    public void setException(Throwable exception) {
        ArrayList<String> lines = new ArrayList<>();
        lines.add(languagesManager.getString("exception_report"));
        lines.add("");
        lines.addAll(describeException(exception, MAX_STACK_LINES));
        reportLabel.renderText(lines);
    }


    /**
     * The exception itself, then its stack as "Class.method:line", innermost call first.
     */
    public static ArrayList<String> describeException(Throwable exception, int maxStackLines) {
        ArrayList<String> lines = new ArrayList<>();
        lines.add(exception.toString());

        StackTraceElement[] stackTrace = exception.getStackTrace();
        for (int i = 0; i < stackTrace.length && i < maxStackLines; i++) {
            StackTraceElement element = stackTrace[i];
            String className = element.getClassName();
            className = className.substring(className.lastIndexOf('.') + 1);
            lines.add(className + "." + element.getMethodName() + ":" + element.getLineNumber());
        }

        return lines;
    }
}

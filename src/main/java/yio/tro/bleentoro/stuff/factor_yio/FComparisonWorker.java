/*
 * For each movement type and speed, apply() prints the frames until move() stops changing the
 * value, then ten samples of get() spread over that span.
 */
package yio.tro.bleentoro.stuff.factor_yio;

/**
 * Debug tool: prints how each movement type runs from 0 to 1, to compare the curves.
 */
public class FComparisonWorker {

    private static final double[] SPEEDS = new double[]{0.5, 1, 2, 3};
    private static final int FRAMES_LIMIT = 1000;
    private static final int SAMPLES = 10;

    FactorYio factorYio;


    public FComparisonWorker() {
        factorYio = new FactorYio();
    }


    public void apply() {
        System.out.println();
        System.out.println("FComparisonWorker: frames from 0 to the end of appear");
        for (int type : MovementType.ALL) {
            for (double speed : SPEEDS) {
                System.out.println(describe(type, speed));
            }
        }
        System.out.println();
    }


    private String describe(int type, double speed) {
        launch(type, speed);
        int frames = 0;
        StringBuilder curve = new StringBuilder();
        // Counting stops at FRAMES_LIMIT, so a curve that never settles reports 1000 frames.
        while (factorYio.move() && frames < FRAMES_LIMIT) {
            frames++;
        }
        // Relaunching restarts from 0, so the samples replay the same run.
        launch(type, speed);
        for (int i = 0; i < SAMPLES; i++) {
            // Each sample advances at least one frame; 25 frames give 2 per sample, so the tenth
            // sample lands at frame 20.
            for (int j = 0; j < Math.max(1, frames / SAMPLES); j++) {
                factorYio.move();
            }
            curve.append(" ").append(String.format("%.2f", factorYio.get()));
        }
        return MovementType.getName(type) + ", speed " + speed + ": " + frames + " frames," + curve;
    }


    private void launch(int type, double speed) {
        factorYio.reset();
        factorYio.appear(type, speed);
        // launch resets first, so the pulse starts at value 0 with upward speed 0.1.
        if (type == MovementType.pulse) {
            // a pulse needs a push, as PipeEffect gives it
            factorYio.setValues(0, 0.1);
        }
    }
}

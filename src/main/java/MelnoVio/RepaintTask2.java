package MelnoVio;

/** The loading screen's repaint task. */
public class RepaintTask2 extends RepaintTask {
	public RepaintTask2(LoadingCanvas canvas) {
		super(canvas);
	}
}

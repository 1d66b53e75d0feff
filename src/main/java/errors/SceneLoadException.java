package errors;

/**
 * A level file that could not be read.
 */
public class SceneLoadException extends Exception {

	private static final long serialVersionUID = 1L;

	public SceneLoadException(final Throwable cause) {
		super(cause);
	}
}

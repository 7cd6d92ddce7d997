package app.category;

/**
 * WorkState enum class.
 *
 */
public enum WorkState {
	/**
	 * Declaration order fixes each constant's ordinal() value.
	 */
	Idle, Working, Done
}

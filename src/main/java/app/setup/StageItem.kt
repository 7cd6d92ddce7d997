/*
 * Wraps start stages as list items; the choice item, built on the Pending stage, also carries its
 * two callbacks.
 */
package app.setup

/** The items the start stages show. */
sealed class StageItem {
    class InfoItem(val stage: SetupState.Stage.Info) : StageItem()

    class NoticeItem(val stage: SetupState.Stage.Notice) : StageItem()

    class ChoiceItem(
        val stage: SetupState.Stage.Pending,
        val progressListener: () -> Unit,
        val exceedLimitCallback: () -> Unit
    ) : StageItem()
}

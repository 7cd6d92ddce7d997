package app.setup

/** The items the start stages show. */
sealed class CacheOwner {
    class InfoItem(val stage: SetupState.Stage.Info) : CacheOwner()

    class NoticeItem(val stage: SetupState.Stage.Notice) : CacheOwner()

    class ChoiceItem(
        val stage: SetupState.Stage.Pending,
        val progressListener: () -> Unit,
        val exceedLimitCallback: () -> Unit
    ) : CacheOwner()
}

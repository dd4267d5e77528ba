package language

/**
 * The language codes the app lists by name and flag, and the ad revenue total GlobalApp reads at
 * start.
 */
object LanguageStore {
    @JvmField
    var totalRevenue = 0f

    @JvmStatic
    fun supportedLanguageCodes(): List<String> = listOf(
        "hi", "es", "hr", "cs", "nl", "en", "fil", "fr", "de", "in", "it",
        "ja", "ko", "ms", "pl", "pt", "ru", "sr", "sv", "tr", "vi", "zh"
    )
}

package com.galnero.phone.itg.clap.findphone.models

/**
 * One row of the language list; isCheck marks the chosen row.
 */
data class LanguageModel(
    var languageName: String,
    var isoLanguage: String,
    var isCheck: Boolean,
    var image: Int?
)

/*
 * Builds a new string in which each ASCII digit 0–9 becomes its Extended Arabic-Indic form,
 * leaving all other characters unchanged.
 */
package cyrilix.alphabet.util.ext

fun String.toPersianDigits(): String {
    var thisString = ""
    this.forEach {
        thisString += when (it) {
            '0' -> '۰'
            '1' -> '۱'
            '2' -> '۲'
            '3' -> '۳'
            '4' -> '۴'
            '5' -> '۵'
            '6' -> '۶'
            '7' -> '۷'
            '8' -> '۸'
            '9' -> '۹'
            else -> it
        }
    }
    return thisString
}

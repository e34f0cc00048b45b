/*
 * Lists the three display states a step indicator switches between.
 */
package app.ui.indicator

enum class IndicatorState {
    REGULAR,
    SELECTED,
    ERROR
}

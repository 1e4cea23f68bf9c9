/*
 * Nine plain constants with no fields, constructors or methods of their own.
 */
package app.model;

public enum OverlayAction {
    BUTTONS, STOP, RETRY, PROGRESS_BAR, CARDS, TEXTS, ADD, MODE, ELIXIR;
}

/*
 * Three plain constants, NO_ACTION, SHOW_BUTTONS and REOPEN_APP, with no fields or methods.
 */
package app.model;

public enum CloseAction {
    NO_ACTION, SHOW_BUTTONS, REOPEN_APP;
}

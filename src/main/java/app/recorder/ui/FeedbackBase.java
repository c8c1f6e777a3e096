/*
 * Empty base type that FeedbackSender extends; it declares no members.
 */
package app.recorder.ui;

public class FeedbackBase {
}

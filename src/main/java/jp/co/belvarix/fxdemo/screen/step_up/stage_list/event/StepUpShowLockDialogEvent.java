/*
 * Empty final class with no fields, so only its type conveys the event.
 */
package jp.co.belvarix.fxdemo.screen.step_up.stage_list.event;

public final class StepUpShowLockDialogEvent {}

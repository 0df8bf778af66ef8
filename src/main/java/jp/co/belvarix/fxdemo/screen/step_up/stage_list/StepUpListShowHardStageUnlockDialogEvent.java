/*
 * Empty final class with no fields or methods, so an instance carries no data beyond its type.
 */
package jp.co.belvarix.fxdemo.screen.step_up.stage_list;

public final class StepUpListShowHardStageUnlockDialogEvent {}

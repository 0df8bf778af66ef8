/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package jp.co.belvarix.fxdemo.data.dao.quickgame;

public final class GameUpdatememberprofit {
}

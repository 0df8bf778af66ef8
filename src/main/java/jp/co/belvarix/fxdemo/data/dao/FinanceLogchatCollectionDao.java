package jp.co.belvarix.fxdemo.data.dao;

import annotations.Exposed;
import app.annotations.NameAlias;

/**
 * Has only the result field and no accessors, so the value is reachable only by reflection-based
 * mapping.
 */
public class FinanceLogchatCollectionDao {
    @Exposed
    @NameAlias("result")
    private String result;
}

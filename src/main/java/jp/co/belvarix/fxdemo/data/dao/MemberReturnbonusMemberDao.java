/*
 * Adds nothing of its own; Gson binds only the fields it inherits from MemberAuthMemberItemDao.
 */
package jp.co.belvarix.fxdemo.data.dao;

public class MemberReturnbonusMemberDao extends MemberAuthMemberItemDao {

}

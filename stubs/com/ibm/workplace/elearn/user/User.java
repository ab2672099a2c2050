// Stand-in for the hosting learning server's User.
package com.ibm.workplace.elearn.user;

public class User {

	private final String oid;

	public User(String oid) {
		this.oid = oid;
	}

	public String getOid() {
		return oid;
	}
}

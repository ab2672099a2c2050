// Stand-in for the hosting learning server's MappingException.
package com.ibm.workplace.db.persist;

public class MappingException extends Exception {
}

// Stand-in for the hosting learning server's MethodCheckException.
package com.ibm.workplace.elearn.permissions;

public class MethodCheckException extends Exception {
}

// Stand-in for the hosting learning server's SystemBusinessException.
package com.ibm.workplace.elearn.module;

public class SystemBusinessException extends Exception {
}

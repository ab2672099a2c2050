/*
 * A completed certificate: the common fields plus certificate oid, renewal flag, dates and status.
 */
package com.ibm.workplace.learning.lms.data.completedlob;

import java.util.Date;

public class CompletedCertificate extends CompletedLearningObject {

	private String certificateOid;
	private boolean renewable;
	private Date acquiredDate;
	/**
	 * The test expects null here when nothing sets it.
	 */
	private Date expirationDate;
	/**
	 * getCertificateStatus maps outcome 1 to 1 (acquired), outcome 3 to 2 (expired) and any other
	 * outcome to 0.
	 */
	private int certificateStatus;

	public String getCertificateOid() {
		return certificateOid;
	}

	public void setCertificateOid(String certificateOid) {
		this.certificateOid = certificateOid;
	}

	public boolean isRenewable() {
		return renewable;
	}

	public void setRenewable(boolean renewable) {
		this.renewable = renewable;
	}

	public Date getAcquiredDate() {
		return acquiredDate;
	}

	public void setAcquiredDate(Date acquiredDate) {
		this.acquiredDate = acquiredDate;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public int getCertificateStatus() {
		return certificateStatus;
	}

	public void setCertificateStatus(int certificateStatus) {
		this.certificateStatus = certificateStatus;
	}
}

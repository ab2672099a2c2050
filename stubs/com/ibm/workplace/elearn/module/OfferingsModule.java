// Stand-in for the hosting learning server's OfferingsModule: remembers which offerings are cancelled.
package com.ibm.workplace.elearn.module;

import java.util.HashSet;
import java.util.Set;

public class OfferingsModule {

	private final Set cancelledOfferings = new HashSet();

	public void cancelOffering(String offeringOid) {
		cancelledOfferings.add(offeringOid);
	}

	public boolean isOfferingCancelled(String offeringOid) throws SystemBusinessException {
		return cancelledOfferings.contains(offeringOid);
	}
}

// Stand-in for the hosting learning server's PageIterator: pages over a list of rows.
package com.ibm.workplace.db.persist;

import java.util.List;

public class PageIterator {

	private final List rows;
	private int maxSize = Integer.MAX_VALUE;
	private int pageSize = Integer.MAX_VALUE;
	private int handedOut;

	public PageIterator(List rows) {
		this.rows = rows;
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public boolean hasNextPage() {
		return handedOut < Math.min(rows.size(), maxSize);
	}

	/**
	 * The next page of rows; never more than max size rows in all.
	 */
	public RowSet getNextPage() throws MappingException {
		int from = handedOut;
		handedOut += Math.min(pageSize, Math.min(rows.size(), maxSize) - from);
		return new RowSet(rows.subList(from, handedOut));
	}
}

// Stand-in for the hosting learning server's RowSet: one page of rows, each a String[] of column values.
package com.ibm.workplace.db.persist;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class RowSet {

	private final List rows;
	private int current = -1;

	public RowSet(List rows) {
		this.rows = rows;
	}

	public boolean next() {
		return ++current < rows.size();
	}

	/**
	 * Null for a column that is empty or past the row's end.
	 */
	public String getString(int column) throws SQLException {
		String[] row = (String[]) rows.get(current);
		String value = column < row.length ? row[column] : null;
		return value == null || value.isEmpty() ? null : value;
	}

	public int getInt(int column) throws SQLException {
		String value = getString(column);
		return value == null ? 0 : Integer.parseInt(value);
	}

	public boolean getBoolean(int column) throws SQLException {
		return "true".equals(getString(column));
	}

	/**
	 * A date stored as yyyy-mm-dd.
	 */
	public Date getDate(int column) throws SQLException {
		String value = getString(column);
		return value == null ? null : java.sql.Date.valueOf(value);
	}
}

// Stand-in for the persistence runtime that the data objects are written against, written for this project.
package com.lutris.dods.builder.generator.query;

/**
 * A row as a list of column values.
 */
public class RDBRow {

  private final RDBColumnValue[] values;

  public RDBRow(RDBColumnValue[] values) {
    this.values = values;
  }

  /** The value of the column, or null when the row has none. */
  public RDBColumnValue get(RDBColumn column) {
    for (RDBColumnValue v : values)
      if (v.equals(column))
        return v;
    return null;
  }
}

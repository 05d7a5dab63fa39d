/*
 * Immutable pair of ids, a work spec and its prerequisite; only prerequisiteId is passed to
 * O5.h_2.e before it is stored.
 */
package app.data;

/**
 * 数据库依赖项
 *
 */
public final class Dependency {
  public final String workSpecId;
  public final String prerequisiteId;

  public Dependency(final String workSpecId, final String prerequisiteId) {
    O5.h_2.e(prerequisiteId, "prerequisiteId");
    this.workSpecId = workSpecId;
    this.prerequisiteId = prerequisiteId;
  }
}

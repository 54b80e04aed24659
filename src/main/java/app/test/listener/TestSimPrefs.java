/*
 * Keeps one process-wide int sim mode, read once from the "sp_name_test" store at creation; each
 * setter updates the in-memory copy and the store together, so the two stay the same.
 */
package app.test.listener;

import app.util2.SpHelper;

public class TestSimPrefs {

  /**
   * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, under its
   * class-initialization lock.
   */
  private static final class InstanceHolder
  {
    public static final TestSimPrefs INSTANCE = new TestSimPrefs();
  }

  public SpHelper prefs;

  // In-memory copy of the stored sim mode
  public int cachedSim;

  public TestSimPrefs(){
    prefs = SpHelper.open("sp_name_test");
    // 0 is passed as the fallback value for the read.
    cachedSim = prefs.getInt("sp_key_sim", 0);
  }

  public static TestSimPrefs getInstance(){
    return InstanceHolder.INSTANCE;
  }

  public void resetSim(){
    cachedSim = 0;
    prefs.putInt("sp_key_sim", 0);
  }

  /**
   * The store is never reread here, so the result reflects the constructor's read and later writes
   * made through this object.
   */
  public int getSim(){
    return cachedSim;
  }

  public void setNoSim(){
    cachedSim = 1;
    prefs.putInt("sp_key_sim", 1);
  }

  public void setHasSim(){
    cachedSim = 2;
    prefs.putInt("sp_key_sim", 2);
  }
}

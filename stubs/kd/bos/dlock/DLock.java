package kd.bos.dlock;

import java.util.Map;
import java.util.concurrent.*;

/** Host stand-in: in-process lock per key, not re-entrant. */
public class DLock extends Semaphore {

	private static final Map<String, DLock> LOCKS = new ConcurrentHashMap<>();

	private DLock() { super(1); }

	public static DLock create(String key) {
		return LOCKS.computeIfAbsent(key, k -> new DLock());
	}

	public boolean tryLock(long millis) throws InterruptedException {
		return tryAcquire(millis, TimeUnit.MILLISECONDS);
	}

	public void unlock() {
		release();
	}
}

package kd.bos.logging;

/** Host stand-in. */
public interface Log {

	void info(String format, Object... args);
}

package org.selnorel.core.util;

import lombok.Getter;

/**
 * 逻辑校验
 *
 */
public class LogicUtil {

	/**
	 * Throws a LogicException carrying the code and the message when the condition is true;
	 * otherwise does nothing.
	 */
	public static void isTrue(int code, String message, boolean condition) {
		if(condition) {
			throw new LogicException(code, message);
		}
	}

	/**
	 * 逻辑异常
	 */
	@Getter
	public static class LogicException extends RuntimeException {

		private static final long serialVersionUID = 1L;

		private final int code;

		public LogicException(int code, String message) {
			super(message);
			this.code = code;
		}
	}
}

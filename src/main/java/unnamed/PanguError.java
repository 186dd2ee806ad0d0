/*
 * Mutable error value pairing a numeric code with a message. getCode and getName return the two
 * fields, and toString prints both under a PanguErrorImpl label.
 */
package unnamed;

public class PanguError implements StatusCode {
	public int errorCode;
	public String errorMessage;

	public PanguError(int errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMessage = errorMsg;
	}

	@Override public int getCode() {
		return this.errorCode;
	}

	@Override public String getName() {
		return this.errorMessage;
	}

	@Override public String toString() {
		return "PanguErrorImpl{errorCode=" + this.errorCode + ", errorMsg='" + this.errorMessage + '\'' + '}';
	}
}

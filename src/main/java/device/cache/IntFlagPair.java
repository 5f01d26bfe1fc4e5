/*
 * Holds an int value and a boolean flag, both set at construction and only readable afterwards.
 */
package device.cache;

public class IntFlagPair {
	
	private int value;
	private boolean flag;
	
	public IntFlagPair(int value, boolean flag){
		this.value=value;
		this.flag=flag;
	}
	
	public int getValue(){
		return value;
	}
	
	public boolean isFlag(){
		return flag;
	}

}

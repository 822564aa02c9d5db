/*
 * Checks entered passwords against up to three configured SystemPassword values and records which
 * of them have matched. Set all three passwords through the setters before calling hasAccess,
 * because each is used without a null check. The used flags only ever become true and no method
 * here resets them, so they reflect every match since the object was created.
 */
package mx.org.ixdelix.sicce.commons.bos;

import mx.org.ixdelix.sicce.commons.security.SystemPassword;

public class AccessValidator {
	
	private SystemPassword operPassword = null;
	private SystemPassword funPassword = null;
	private SystemPassword sitioPassword = null;
	
	private Boolean operPassUsed = false;
	private Boolean funPassUsed = false;
	private Boolean sitioPassUsed = false;
				
	/**
	 * Access needs two inputs that differ ignoring case: the first must match the fun or site
	 * password, the second the oper or site password, with fun and oper tried first. A flag is set
	 * on each single match even when the other input fails, so a denied call can still mark a
	 * password as used.
	 */
	public Boolean hasAccess(String inputPassA, String inputPassB){
		
		Boolean access = false;
		Boolean tempAccesA = false;
		Boolean tempAccesB = false;
				
		if(inputPassA == null || inputPassB == null ){
			return false;
		}
		
		if( inputPassA.equalsIgnoreCase(inputPassB) )
			return false;
		
		if( funPassword.isEqual(inputPassA) ){ 
			tempAccesA = true;
			funPassUsed = true;
		}else if( sitioPassword.isEqual(inputPassA) ){
			tempAccesA = true;
			sitioPassUsed = true;
		}
		
		if( operPassword.isEqual(inputPassB) ){
			tempAccesB = true;
			operPassUsed = true;
		}else if( sitioPassword.isEqual(inputPassB) ){
			tempAccesB = true;
			sitioPassUsed = true;
		}
		
		if( tempAccesA && tempAccesB ){
			access = true;
		}else{
			access = false;
		}
		
		return access;
	}
	
	/**
	 * Checks one input against the given password, and any match is recorded as site password use
	 * whichever password was passed.
	 */
	public Boolean hasAccess(String inputPassA, SystemPassword pass){
		
		Boolean access = false;
		Boolean tempAccesA = false;
				
		if(inputPassA == null ){
			return false;
		}
		
		if( pass.isEqual(inputPassA) ){ 
			tempAccesA = true;
			sitioPassUsed = true;
		}
		
		if( tempAccesA ){
			access = true;
		}else{
			access = false;
		}
		
		return access;
	}
	
	public SystemPassword getFunPassword() {
		return funPassword;
	}
	public void setFunPassword(SystemPassword funPassword) {
		this.funPassword = funPassword;
	}
	public SystemPassword getOperPassword() {
		return operPassword;
	}
	public void setOperPassword(SystemPassword operPassword) {
		this.operPassword = operPassword;
	}
	public SystemPassword getSitioPassword() {
		return sitioPassword;
	}

	public void setSitioPassword(SystemPassword sitioPassword) {
		this.sitioPassword = sitioPassword;
	}

	public Boolean getFunPassUsed() {
		return funPassUsed;
	}
	
	public Boolean getOperPassUsed() {
		return operPassUsed;
	}

	public Boolean getSitioPassUsed() {
		return sitioPassUsed;
	}	
	
}

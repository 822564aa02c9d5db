/*
 * Entry point that runs ListaNominalLoader.readLista with no arguments and no error handling of
 * its own.
 */
package mx.org.ixdelix.sicce.main;

import mx.org.ixdelix.sicce.commons.loaders.ListaNominalLoader;

public class LoadListasAppService {
	
	public static void main(String[] args) {
		ListaNominalLoader lnl = new ListaNominalLoader();
		lnl.readLista();
	}

}

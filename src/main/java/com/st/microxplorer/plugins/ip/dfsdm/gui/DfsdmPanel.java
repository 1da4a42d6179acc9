/*
 * Adds an overflow check to the generic IP settings panel before Apply or OK commits changes. Both
 * actions call testDfsdmParams, which collects filters 0 to 3 whose Sinc order, Fosr and Iosr
 * values push the output code past 2^31 - 1. If any are found, it asks the user to confirm, and
 * the base action runs only when the result is 0.
 */
package com.st.microxplorer.plugins.ip.dfsdm.gui;

import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.MainPanel;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import java.beans.PropertyChangeListener;

import javax.swing.JOptionPane;

public class DfsdmPanel extends MainPanel implements PropertyChangeListener, DfsdmConstants {
	private static final long serialVersionUID = 6731133973672054427L;
	private boolean extraTabAdded = false;
	private String areaMessage ="Configure the following parameters:";
	private ParamManager clparamManager;
	
	public DfsdmPanel(IPUIPlugin pluginClass, ParamManager paramManager) {
		super(pluginClass,paramManager);
		clparamManager= paramManager;
	}
	
	@Override
	protected void MainPanelActionApplyPerformed() {
		// 0 is OK_OPTION when nothing overflows, or YES_OPTION after the warning; No (1) or
		// closing the dialog (-1) leaves the settings uncommitted.
		if(testDfsdmParams() == 0){
			super.MainPanelActionApplyPerformed();	
		}
	}
	
	@Override
	protected void MainPanelActionOKPerformed() {
		if(testDfsdmParams() == 0){
			super.MainPanelActionOKPerformed();			
		}
	}
	
	public int testDfsdmParams(){
		String FilterList =testAllFilters();
		int dialogBoxreturnedOption = JOptionPane.OK_OPTION;
		if(!FilterList.isEmpty()){
			dialogBoxreturnedOption = JOptionPane.showConfirmDialog(this, FilterList+" values for parameters \"Sinc Order,Fosr and Iosr \" will lead to an output code overflow for a full scale input signal ."
					+"\n Condition is  : 2*(Fosr^2) * Iosr < 2^31 for a fastSinc filter, or (Fosr^Sincorder) * Iosr < 2^31 for the other filters types"
					+"\n \n Do you want to continue ? ", "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		}
		return dialogBoxreturnedOption ;
	}
	
	private String testAllFilters(){
		String returnString = "";
		// Each call yields the label when that filter overflows and null when it is fine or
		// unreadable; labels start with a space so they join into text like " Filter 0 Filter 2".
		String FilterName = testDfsdmParameters("SincOrder_FIL0", "Fosr_FIL0", "Iosr_FIL0", " Filter 0");
		if(FilterName != null){
			returnString = returnString + FilterName;
		}
		FilterName = testDfsdmParameters("SincOrder_FIL1", "Fosr_FIL1", "Iosr_FIL1", " Filter 1");
		if(FilterName != null){
			returnString = returnString + FilterName;
		}
		FilterName = testDfsdmParameters("SincOrder_FIL2", "Fosr_FIL2", "Iosr_FIL2", " Filter 2");
		if(FilterName != null){
			returnString = returnString + FilterName;
		}
		FilterName = testDfsdmParameters("SincOrder_FIL3", "Fosr_FIL3", "Iosr_FIL3", " Filter 3");
		if(FilterName != null){
			returnString = returnString + FilterName;
		}
		return returnString;
	}
	
	private String testDfsdmParameters(String SincOrder,String Fosr,String Iosr, String returnText){
		double  Factor = 1,Exponent = 0;
		String returnedFilterName = "";
		try{
			// With no current Sinc order the method returns the empty string, which adds nothing
			// to the list.
			if(clparamManager.getParam(SincOrder).getCurrentValue()!= null){
				switch(clparamManager.getParam(SincOrder).getCurrentValue()){
				case  "DFSDM_FILTER_FASTSINC_ORDER" :
					Exponent = 2;
					Factor = 2;
					break;
				case  "DFSDM_FILTER_SINC1_ORDER" :
					Exponent = 1;
					break;
				case  "DFSDM_FILTER_SINC2_ORDER" :
					Exponent = 2;
					break;
				case  "DFSDM_FILTER_SINC3_ORDER" :
					Exponent = 3;
					break;
				case  "DFSDM_FILTER_SINC4_ORDER" :
					Exponent = 4;
					break;
				case  "DFSDM_FILTER_SINC5_ORDER" :
					Exponent = 5;
					break;
				// Unrecognised orders keep Exponent 0 and Factor 1, so only Iosr is compared
				// against the limit.
				default :
			}
			double S_Fosr = Double.parseDouble(clparamManager.getParam(Fosr).getCurrentValue());
			double S_Iosr = Double.parseDouble(clparamManager.getParam(Iosr).getCurrentValue());
			// SINC3 with Fosr 64 and Iosr 8 gives 64^3 * 8 = 2097152, below the limit; fast sinc
			// with Fosr 1024 and Iosr 1024 gives 2 * 1024^2 * 1024 = 2147483648, which exceeds
			// 2147483647.
			double MaxDfsdmOutputCode = Math.pow(S_Fosr, Exponent)* S_Iosr * Factor;
			
			if(MaxDfsdmOutputCode > (Math.pow(2, 31) - 1)){
				returnedFilterName = returnText;
			}
			else{
				returnedFilterName = null;
			}
			
			}
		}
		catch(Exception e){
				// Any exception while reading or parsing, such as a non-numeric Fosr, leaves this
				// filter out of the warning.
				System.out.println("the filter is not implemented in this IP version");
				returnedFilterName = null;
		}
		return returnedFilterName;
	}
}

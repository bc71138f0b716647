package com.jh.placerTemplateTwoStage.placer;

import com.jh.authoritycomponentinterface.dto.MenuDto;

/**
 * The second-stage placer: the menu whose page is drawn now.
 */
public class Placer {
	/**
	 * One value shared by the whole process; the last assignment wins.
	 */
	public static MenuDto menuDto;
}

package com.jh.jhwebview.patrol;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "go2FoodSecurityAdmin" call: the food safety administrators. */
public class PatrolFoodSecurityAdminControl extends AbsentComponentControl {
}

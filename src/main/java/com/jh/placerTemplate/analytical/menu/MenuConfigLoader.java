/*
 * Loads the menu definition into JHMenuItem lists and hands them to MenuControllerImpl, which
 * holds the active menu. pase(Context, String) reads an asset through JsonModelAdapter, or a JSON
 * copy cached earlier, and installs it only if no controller exists yet. pase(File) and
 * parseXmlStream(File) read a JSON or XML file and install the result in every case. When the
 * read/write permission check passes, isUpdate flags items whose icon file name differs from the
 * one saveJhMenu stored for that item id in PlacerSharePreferences. ParserHandler builds items
 * from SAX events and writes id-to-name pairs through the shared editor.
 */
package com.jh.placerTemplate.analytical.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.jh.cache.ACacheHelper;
import com.jh.common.app.application.AppSystem;
import com.jh.common.app.util.CommonUtils;
import com.jh.common.image.ImageLoader;
import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.menu.JHMenuItem;
import com.jh.permission.JHPermission;
import com.jh.placerTemplate.util.PlacerSharePreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MenuConfigLoader {

	private static MenuConfigLoader instance;
	/**
	 * Editor on the "MainMenuView" preferences; ParserHandler puts one id-to-name entry per item
	 * and commits them when the menu element ends.
	 */
	private SharedPreferences.Editor editor;
	private MenuConfigLoader() {
		editor = AppSystem.getInstance().getContext().getSharedPreferences("MainMenuView", Context.MODE_PRIVATE).edit();
	}
	
	/**
	 * Creates the loader on the first call and returns that same object afterwards, so the editor
	 * is opened once.
	 */
	public static MenuConfigLoader newInstance() {
		if(instance == null) {
			instance = new MenuConfigLoader();
		}
		return instance;
	}
	
	/**
	 * @param context
	 * @param xmlPath 菜单配置文件路径
	 * 解析菜单配置
	 */
	public void pase(Context context, String xmlPath) {
		// The asset path is part of the key, so each asset file gets its own cache entry.
		final String path = "com.jh.placerTemplate.analytical.menu_" + xmlPath;
		String models = ACacheHelper.getInstance().getAsString(
				ACacheHelper.formatKey(path));
		// A null value means nothing is cached for this asset, so it is parsed and cached; later
		// calls take the cached JSON branch and skip the asset.
		if(models == null) {
			try {
				InputStream is = context.getResources().getAssets().open(xmlPath);
				JsonModelAdapter adapter = new JsonModelAdapter();
				ArrayList<JHMenuItem> jhMenus = adapter.convert(is);
				saveJhMenu(jhMenus);
				ACacheHelper.getInstance().putObject(ACacheHelper.formatKey(path), jhMenus);
				// Passing false installs the list only when no controller exists yet; if one
				// exists, its menu is left as it is.
				MenuControllerImpl.getInstance(jhMenus, false);
			} 
			catch (Exception e) {
				// Failures are only printed; the cache is written after conversion and icon
				// saving, so a failed read leaves nothing cached.
				e.printStackTrace();
			} 
		}else {
			ArrayList<JHMenuItem> jhMenuItems = ACacheHelper.getInstance().getGson()
					.fromJson(models, new TypeToken<ArrayList<JHMenuItem>>(){}.getType());
			saveJhMenu(jhMenuItems);
			MenuControllerImpl.getInstance(jhMenuItems, false);
		}
	}
	
	/**
	 * Returns true once the menu is installed, and false if opening or converting the file throws.
	 */
	public boolean pase(File file) {
		try {
			JsonModelAdapter adapter = new JsonModelAdapter();
			ArrayList<JHMenuItem> jhMenus = adapter.convert(new FileInputStream(file));
			// Only with the read/write permission are items compared against stored icons; without
			// it the list is installed unflagged.
			if (JHPermission.getInstance(AppSystem.getInstance().getContext()).checkPermission(JHPermission.getInstance(AppSystem.getInstance().getContext()).getPermission_r_w())) {
				MenuControllerImpl.getInstance(isUpdate(jhMenus), true);
			}else {
				MenuControllerImpl.getInstance(jhMenus, true);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 *  @param file XML路径
	 * 	解释XML
	 */
	public boolean parseXmlStream(File file) {
		try {
			InputStream is = new FileInputStream(file);
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// The handler matches elements by their local names, which only a namespace-aware parser gives.
			spf.setNamespaceAware(true);
			SAXParser saxParser = spf.newSAXParser();
			ParserHandler handler = new ParserHandler();
			// The parse drives the ParserHandler callbacks, so when it returns the list is
			// complete and already sorted by order.
			saxParser.parse(is , handler);
			if (JHPermission.getInstance(AppSystem.getInstance().getContext()).checkPermission(JHPermission.getInstance(AppSystem.getInstance().getContext()).getPermission_r_w())) {
				MenuControllerImpl.getInstance(isUpdate(handler.getMainMenus()), true);
			}else {
				MenuControllerImpl.getInstance(handler.getMainMenus(), true);
			}
			return true;
		} catch (IOException | ParserConfigurationException | SAXException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Walks the list in place and returns the same list, setting the update flag from the stored
	 * icon of each item id; items with no icon URL or no stored icon keep their flag unchanged.
	 */
	private ArrayList<JHMenuItem> isUpdate(ArrayList<JHMenuItem> items) {
		for (int i = 0; i < items.size(); i++) {
			String s = null;
			String oldIcon = PlacerSharePreferences.getInstance().getString(items.get(i).getId(),null);
			if(items.get(i).getIconUrl() == null) {
				continue;
			}
			// Only the first ';'-separated entry is compared; for an icon URL of ";" the split
			// array is empty, the caught exception leaves s null, and the item is skipped.
			String[] iconUrls = items.get(i).getIconUrl().split(";");
			try {
				s = iconUrls[0];
			}catch(Exception e) {
				e.printStackTrace();
			}
			if(s != null) {
				if (oldIcon != null) {
					// isHave compares the icon file names, so an item is marked as updated only
					// when its stored icon name differs.
					items.get(i).setUpdate(!isHave(oldIcon, s));
				}
			}
		}
		return items;
	}

	private boolean isHave(String old, String icon) {
		boolean flag = false;
		String tmp  = old.replaceAll("\\?id=", "#");  
		String newMsg = icon.replaceAll("\\?id=", "#");
		String[] tmpMsg  = tmp.split("#");
		String[] tmpMsg1  = newMsg.split("#");

		try {
			String name =  tmpMsg[0].subSequence(tmpMsg[0].lastIndexOf("/"),tmpMsg[0].length()).toString().split("\\.")[0];
			String name1 = tmpMsg1[0].subSequence(tmpMsg1[0].lastIndexOf("/"),tmpMsg1[0].length()).toString().split("\\.")[0];
			flag = name.equals(name1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The new icon is preloaded at 1024x1024 whether or not the names match.
		ImageLoader.getInstance(AppSystem.getInstance().getContext()).preLoadImage(tmpMsg1[0],1024, 1024);

		return flag;
	}

	/**
	 * @param jhMenuItems
	 *        保存JHMenu
	 */
	private void saveJhMenu(List<JHMenuItem> jhMenuItems) {
		SharedPreferences.Editor editor = PlacerSharePreferences.getInstance().getEditor();
		for (int i = 0; i < jhMenuItems.size(); i++) {
			String s = null;
			JHMenuItem item = jhMenuItems.get(i);
			if(item.getIconUrl() == null) {
				continue;
			}
			String[] iconUrls = item.getIconUrl().split(";");
			try {
				s = iconUrls[0];
			}catch(Exception e) {
				e.printStackTrace();
			}
			if(s != null) {
				editor.putString(item.getId(), s);
			}
		}
		editor.commit();
	}

	/**
	 * @param menuItem
	 * 根据OrderNum排序
	 */
	private void comparator(ArrayList<JHMenuItem> menuItem) {
		Collections.sort(menuItem, new Comparator<JHMenuItem>() {
			@Override
			public int compare(JHMenuItem lhs, JHMenuItem rhs) {
				return Integer.valueOf(lhs.getOrder()).compareTo(Integer.valueOf(rhs.getOrder()));
			}
		});
	}

	private void preLoadImage(String iconUrl) {
		if (TextUtils.isEmpty(iconUrl)){
			return;
		}
		// The icon entry is chosen by the current theme index; an index past the last entry ends
		// the method through the caught exception.
		String[] iconUrls = iconUrl.split(";");
		int themeIndex = CommonUtils.getThemeIndex(AppSystem.getInstance().getContext());
		String urlTest;
		try {
			urlTest = iconUrls[themeIndex];
		} catch(Exception e) {
			e.printStackTrace();
			return;
		}
		if(!TextUtils.isEmpty(urlTest)) {
			//异常访问边界
			try {
				String[] split = urlTest.replaceAll("\\?id=", "#").split("#");
				if(split == null) {
					return;
				}
			}catch (Exception e){
				e.printStackTrace();
				return;
			}
		}

	}
	
	/**
	 * Builds one JHMenuItem per item element from the text of its child elements, then sorts the
	 * list at the end of mainmenu.
	 */
	private class ParserHandler extends DefaultHandler {
		/**
		 * Set by the first item that becomes the default page, so at most one item per document
		 * gets defaultLoad true.
		 */
		private boolean isSetDefualtHome;

		public ArrayList<JHMenuItem> getMainMenus() {
			return jhMenuItems;
		}

		private ArrayList<JHMenuItem> jhMenuItems;
		private JHMenuItem jhMenuItem;
		private StringBuilder builder;

		/* 不加载外部实体 */
		@Override
		public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
			return new InputSource(new StringReader(""));
		}

		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			// Reset at every document start, so reusing the handler does not carry over items or
			// the default-page flag.
			jhMenuItems = new ArrayList<JHMenuItem>();
			builder = new StringBuilder();
			isSetDefualtHome = false;
		}

		@Override
		public void startElement(String uri, String localName, String qName,Attributes attributes) throws SAXException {
			super.startElement(uri, localName, qName, attributes);
			if (localName.equals("item")) {
				jhMenuItem = new JHMenuItem();
			} 
			// Cleared at every start tag, so at an end tag the builder holds only the text after
			// the most recent start tag, which for a leaf element is its content.
			builder.setLength(0);
		}

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			super.characters(ch, start, length);
			builder.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String qName)throws SAXException {
			super.endElement(uri, localName, qName);
			// Elements that close before the first item are ignored. jhMenuItem is not cleared
			// after an item, so the later mainmenu and menu end tags still reach their branches.
			if(jhMenuItem == null) {
				return;
			}
			builder = new StringBuilder(builder.toString().trim());
			if (localName.equals("authority")) {
				jhMenuItem.setAuthority(builder.toString());
			} else if(localName.equals("code")) {
				jhMenuItem.setCode(builder.toString());
			}else if(localName.equals("navigateNote")) {
				jhMenuItem.setNavigateNote(builder.toString());
			}else if(localName.equals("id")) {
				jhMenuItem.setId(builder.toString());
			}else if(localName.equals("iconUrl")) {
				jhMenuItem.setIconUrl(builder.toString());
			} else if(localName.equals("name")) {
				jhMenuItem.setName(builder.toString());
			} else if(localName.equals("class")) {
				jhMenuItem.setInvokeClassName(builder.toString());
			} else if(localName.equals("constructor")) {
				jhMenuItem.setConstructor(builder.toString());
			} else if(localName.equals("activity")) {
				jhMenuItem.setInvokeActivity(builder.toString());
			} else if(localName.equals("moreentry")) {
				jhMenuItem.setMoreentry(builder.toString());
			} else if(localName.equals("icon")) {
				jhMenuItem.setIcon(builder.toString());
			} else if(localName.equals("order")) {
				// The order text must parse as an integer; NumberFormatException is not among the
				// exceptions parseXmlStream catches, so it reaches that method's caller.
				jhMenuItem.setOrder(Integer.valueOf(builder.toString()));
			} else if(localName.equals("relationId")) {
				jhMenuItem.setRelationId(builder.toString());
			} else if(localName.equals("package")) {
				jhMenuItem.setPackage(builder.toString());
			} else if(localName.equals("appnum")) {
				jhMenuItem.setAppnum(Integer.valueOf(builder.toString()));
			} else if(localName.equals("url")) {
				jhMenuItem.setURL(builder.toString());
			} else if(localName.equals("localUrl")) {
				jhMenuItem.setLocalUrl(builder.toString());
			} else if(localName.equals("iconum")) {
				jhMenuItem.setIconum(builder.toString());
			} else if(localName.equals("type")) {
				jhMenuItem.setType(builder.toString());
			} else if(localName.equals("business")) {
				jhMenuItem.setBusiness(builder.toString());
			} else  if(localName.equals("extended")) {
				jhMenuItem.setExtended(builder.toString());
			} else if(localName.equals("msgtype")) {
				jhMenuItem.setMsgType(builder.toString());
			} else if(localName.equals("hascontent")) {
				jhMenuItem.setHascontent(builder.toString());
			} else if(localName.equals("parentid")) {
				jhMenuItem.setParentid(builder.toString());
			} else if(localName.equals("parentflag")) {
				jhMenuItem.setParentflag(Integer.parseInt(builder.toString()));
			} else if(localName.equals("DefaultLoad")) {
				// 1 requests the default page. If the item has a non-empty homeAuth, the user's
				// identity letter must be in it: for example, homeAuth "CB" with stored identity
				// "2" maps to "B" and passes.
				boolean isChecked = Integer.parseInt(builder.toString()) == 1 ? true : false;
				// homeAuth is read here, so within an item it must come before DefaultLoad to take
				// part in this check.
				if(isChecked && !isSetDefualtHome && jhMenuItem.getHomeAuth() != null && jhMenuItem.getHomeAuth().trim().length() > 0){
					String identity = "T";
					if (ILoginService.getIntance().isUserLogin()) {
						identity = SharedPreferencesUtil.getInstance().getSharedData(
								"smart_home", "user_identity");
					}
					// An empty identity skips the letter check, leaving isChecked true.
					if (!identity.isEmpty()){
						if ("1".equals(identity)) {
							identity = "C";
						}else if ("2".equals(identity)) {
							identity = "B";
						} else if ("3".equals(identity)) {
							identity = "G";
						}
						if(jhMenuItem.getHomeAuth().contains(identity)){
							isChecked = true;
							jhMenuItem.setDefaultLoad(isChecked);
							JHPermission.permisionNonCheckMap.add(jhMenuItem.getBusiness());
						}else {
							isChecked = false;
						}
					}
				}
				// The first item that stays checked becomes the default and its business is added
				// to the non-check set; every later checked item is forced to false.
				if(!isSetDefualtHome){
					if(isChecked){
						isSetDefualtHome = true;
						JHPermission.permisionNonCheckMap.add(jhMenuItem.getBusiness());
					}
				} else {
					isChecked = false;
				}
				jhMenuItem.setDefaultLoad(isChecked);
			} else if(localName.equals("textBackground")) {
				jhMenuItem.setTextBackground(builder.toString());
			} else if(localName.equals("textSize")) {
				jhMenuItem.setTextSize(builder.toString());
			} else if(localName.equals("textColor")) {
				jhMenuItem.setTextColor(builder.toString());
			}else if(localName.equals("ShowTitleLine")) {
				// Empty or "0" gives false; any other text, such as "1", gives true.
				jhMenuItem.setShowTitleLine(TextUtils.isEmpty(builder.toString().trim()) || "0".equals(builder.toString().trim()) ? false : true);
			}else if(localName.equals("turnViewType")) {
				// Empty text leaves the item's turnViewType unchanged instead of failing to parse.
				if(!TextUtils.isEmpty(builder.toString().trim())){
					jhMenuItem.setTurnViewType(Integer.valueOf(builder.toString().trim()));
				}
			}else if(localName.equals("authorityHide")) {
				int parseInt = Integer.valueOf(builder.toString());
				jhMenuItem.setAuthorityHide(parseInt == 1);
			}else if(localName.equals("item")) {
				jhMenuItems.add(jhMenuItem);
				editor.putString(jhMenuItem.getId(), jhMenuItem.getName());
			}else if(localName.equals("mainmenu")) {
				comparator(jhMenuItems);
			}else if(localName.equals("menu")) {
				editor.commit();
			}else if(localName.equals("menuAuthority")) {
				jhMenuItem.setMenuAuthority(builder.toString());
			}else if(localName.equals("homeAuth")){
				jhMenuItem.setHomeAuth(builder.toString());
			}
		}
	}
}

/*
 * Holds the boy and girl name lists and the favourites list for the whole process. The constructor
 * decrypts and deserialises both name assets first and only then loads favourites, because each
 * stored favourite is resolved to the matching instance in those lists. Favourite checks and
 * removal depend on that identity, since MuslimName does not override equals. Adding or removing a
 * favourite updates the in-memory list and the SQLite table together.
 */
package com.ixberix.apps.muslim.names;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class MuslimNamesHelper {
	private List<MuslimName> boyNames = null;
	private List<MuslimName> girlNames = null;

	private FavouritePersistenceHelper favouritePersistenceHelper = null;
	private List<MuslimName> favouriteNames = null;

	private Context context = null;
	
	private MuslimNamesHelper(Context context) {
		this.context = context;
		favouritePersistenceHelper = new FavouritePersistenceHelper(context);
		init();
		this.loadFavourites();
	}

	/**
	 * Each stored key is split at ':'; a male suffix is looked up among boy names, and any other
	 * suffix among girl names.
	 */
	private void loadFavourites(){
		List<String> fav = this.favouritePersistenceHelper.listFav();
		favouriteNames = new ArrayList<MuslimName>(fav.size());

		for(String f : fav){
			// Stored as "name:gender"
			String t[] = f.split(":");

			MuslimName muslimName = null;
			if(t[1].equals(MuslimNameDisplayActivity.MALE_TYPE))
				muslimName = findName(t[0], boyNames);
			else
				muslimName = findName(t[0], girlNames);

			favouriteNames.add(muslimName);
		}
	}

		public List<MuslimName> getFavourites() {
			return favouriteNames;
		}

		/**
		 * Appends without checking for an existing entry; the stored key is the name, a colon and
		 * the screen type, so a male name is stored as name:male.
		 */
		public void addFavourite(MuslimName fav, String type) {
			this.favouriteNames.add(fav);
			this.favouritePersistenceHelper.insertFav(fav.getDetail()[0] + ":" + type);
		}

		public boolean isFavourite(MuslimName name){
			return this.favouriteNames.contains(name);
		}

		/**
		 * List.remove drops the first identical instance, while deleteFav removes every matching
		 * row.
		 */
		public void removeFavourite(MuslimName name, String type){
			this.favouriteNames.remove(name);
			this.favouritePersistenceHelper.deleteFav(name.getDetail()[0] + ":" + type);
		}

		/**
		 * Returns the first item whose name equals the given one exactly, or null when none does.
		 */
		private MuslimName findName(String name, List<MuslimName> listToFindFrom){
			for(MuslimName t : listToFindFrom){
				String detail[] = t.getDetail();
				if(detail[0].equals(name))
					return t;
			}
			return null;
		}

	private static MuslimNamesHelper singleinstance = null;
	
	/**
	 * Only the first caller's application context is kept, and later calls reuse it. Not synchronized.
	 */
	public static MuslimNamesHelper getInstance(Context context){
		if(singleinstance == null)
			singleinstance = new MuslimNamesHelper(context.getApplicationContext());
		
		return singleinstance;
	}
	
	/**
	 * Returns the name, then "Meaning: " plus the meaning, then a girl or boy label. nextInt(2)
	 * gives 0 or 1, so each list is picked about half the time, and an index is then drawn
	 * uniformly within the chosen list.
	 */
	public String[] getRandomName(){
		String[] ret = new String[3];
		Random r = new Random();
		int boyOrGirl = r.nextInt(2);
		
		if(boyOrGirl == 0){
			int index = r.nextInt(girlNames.size());
			String detail[] = girlNames.get(index).getDetail();
			ret[0] = detail[0];
			ret[1] = "Meaning: " + detail[1];
			ret[2] = "(Girl Name)";
		}
		else{
			int index = r.nextInt(boyNames.size());
			String detail[] = boyNames.get(index).getDetail();
			ret[0] = detail[0];
			ret[1] = "Meaning: " + detail[1];
			ret[2] = "(Boy Name)";
		}
		
		return ret;
	}
	
	/**
	 * Both assets are read the same way, with the second object of each stream cast to a
	 * List<String[]> of detail arrays. On an I/O or class error the stack trace is printed and any
	 * list not yet built stays null.
	 */
	private void init() {
		ObjectInputStream in = null;
		try{	
			InputStream decryptedStream = getDecryptedAssetStream("boynamesenc");
			in = new ObjectInputStream(decryptedStream);
			// The first object in the stream is skipped
			in.readObject();	
			List<String[]> boyNameList =  (List<String[]>)in.readObject();
			in.close();
			
			boyNames = new ArrayList<MuslimName>(boyNameList.size());
			for(String []s : boyNameList)
				boyNames.add(new MuslimName(s));
			
			decryptedStream = getDecryptedAssetStream("girlnamesenc");
			in = new ObjectInputStream(decryptedStream);
			in.readObject();
			List<String[]> girlNameList =  (List<String[]>)in.readObject();
			in.close();
			
			girlNames = new ArrayList<MuslimName>(girlNameList.size());
			for(String []s : girlNameList)
				girlNames.add(new MuslimName(s));
		} 
		catch (StreamCorruptedException e) {
			e.printStackTrace();
		} 
		catch (OptionalDataException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	private InputStream getDecryptedAssetStream(String assetName) {
		try
		{
			// The DES key is derived from the package name
			byte[] key = context.getPackageName().getBytes();
			// DESKeySpec reads only the first 8 bytes of the key array and throws
			// InvalidKeyException when fewer are given.
			DESKeySpec desKeySpec = new DESKeySpec(key);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
			Cipher desCipher = Cipher.getInstance("DES");
			desCipher.init(Cipher.DECRYPT_MODE, secretKey);

			AssetManager assetManager = context.getAssets();
			// Decryption happens as the returned stream is read; every caught failure returns null
			// instead.
			return new CipherInputStream(assetManager.open(assetName), desCipher);
		}
		catch (StreamCorruptedException e)
		{
			e.printStackTrace();
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		catch (InvalidKeySpecException e)
		{
			e.printStackTrace();
		}
		catch (NoSuchPaddingException e)
		{
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public List<MuslimName> getMaleNames() {
		return this.boyNames;
	}

	public List<MuslimName> getFemaleNames() {
		return this.girlNames;
	}
}

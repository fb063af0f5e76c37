/*
 * Converts a map from BankCode to lists of AccountKey into a JSON string, and back. toJson writes
 * one JSON array per bank name, with each entry built by bankAccountToJson under fixed keys.
 * fromJson reads that format, and also an older one keyed by AccountKey's own field names,
 * choosing per entry by which keys are present. Bad entries and unknown bank names are logged and
 * skipped rather than failing the whole read.
 */
package branotia;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BankAccountJson
{
    public static final String TAG;

    /**
     * Skips map entries with a null key or a null or empty list, and accounts that fail to
     * convert. A JSONException discards all progress and yields "{}". Example: a bank code B with
     * two accounts gives {"B":[{...},{...}]}.
     */
    public static String toJson(HashMap hashmap)
    {
        JSONObject jsonobject;
        jsonobject = new JSONObject();

        try
        {
            for(Iterator iterator = hashmap.entrySet().iterator(); iterator.hasNext();)
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                BankCode bankcode = (BankCode)entry.getKey();
                List accounts = (List)entry.getValue();
                if(bankcode == null || accounts == null || accounts.size() <= 0)
                    continue;
                String bankName = bankcode.name();
                JSONArray jsonarray = new JSONArray();
                int i = accounts.size();
                for(int j = 0; j < i; j++)
                {
                    AccountKey accountkey = (AccountKey)accounts.get(j);
                    JSONObject accountJson = bankAccountToJson(accountkey);
                    if(accountJson != null)
                        jsonarray.put(accountJson);
                }
                // Keys come from BankCode.name(), which fromJson reverses with BankCode.valueOf.
                jsonobject.put(bankName, jsonarray);
            }
        }
        catch(JSONException jsonexception)
        {
            Log.e(TAG, jsonexception.toString());
            jsonobject = new JSONObject();
        }
        return jsonobject.toString();
    }

    /**
     * Returns an empty map for empty or unparsable text; json must not be null. Each top-level key
     * becomes a BankCode mapped to the entries that parsed, which may be an empty list. A key that
     * is not a BankCode name is logged and dropped.
     */
    public static HashMap<BankCode, List<AccountKey>> fromJson(String json)
    {
        HashMap hashmap;
        hashmap = new HashMap();
        JSONObject root;
        try
        {
            if(json.length() > 0)
                root = new JSONObject(json);
            else
                root = null;
        }
        catch(JSONException jsonexception)
        {
            Log.e(TAG, jsonexception.toString());
            root = null;
        }
        if(root != null)
            for(Iterator iterator = root.keys(); iterator.hasNext();)
            {
                String bankName = (String)iterator.next();
                ArrayList arraylist = new ArrayList();
                JSONArray jsonarray = root.optJSONArray(bankName);
                if(jsonarray != null)
                {
                    int i = 0;
                    while(i < jsonarray.length()) 
                    {
                        JSONObject jsonobject = jsonarray.optJSONObject(i);
                        if(jsonobject != null)
                        {
                            AccountKey accountkey;
                            try
                            {
                                accountkey = new AccountKey();
                                // bankAccountToJson always writes netBankAccIdEncryptState, so an
                                // entry without either key is treated as the older field-named
                                // format.
                                if(!jsonobject.has("netBankingAccountRef") && !jsonobject.has("netBankAccIdEncryptState"))
                                {
                                    // Older entries are keyed by the account fields' own names
                                    Field fields[] = AccountKey.class.getDeclaredFields();
                                    int fieldCount = fields.length;
                                    for(int k = 0; k < fieldCount; k++)
                                    {
                                        Field field = fields[k];
                                        String fieldName = field.getName();
                                        Class fieldType = field.getType();
                                        // Every declared field is read as text and converted by
                                        // its type; fields of any other type are left unset.
                                        // Boolean.valueOf gives true only for "true", ignoring
                                        // case. Text that is not a BankCode name makes valueOf
                                        // throw, and the catch then drops the whole entry.
                                        String value = TwoFactorUtils.optNonBlankString(fieldName, "", jsonobject);
                                        field.setAccessible(true);
                                        if(fieldType.equals(String.class))
                                            field.set(accountkey, value);
                                        else
                                        if(fieldType.equals(BankCode.class))
                                            field.set(accountkey, BankCode.valueOf(value));
                                        else
                                        if(fieldType.equals(Boolean.TYPE))
                                            field.set(accountkey, Boolean.valueOf(value));
                                    }

                                } else
                                {
                                    // Type stays unset when the bank text is blank. A non-blank
                                    // name that is not a BankCode throws, and the entry is
                                    // dropped.
                                    String bank = TwoFactorUtils.optNonBlankString("bank", "", jsonobject);
                                    if(!TwoFactorUtils.isBlankString(bank))
                                        accountkey.type = BankCode.valueOf(bank);
                                    accountkey.id = TwoFactorUtils.optNonBlankString("accountAlias", "", jsonobject);
                                    accountkey.key = TwoFactorUtils.optNonBlankString("netBankingAccountId", "", jsonobject);
                                    accountkey.title = TwoFactorUtils.optNonBlankString("accountPrefix", "", jsonobject);
                                    String accountRef = TwoFactorUtils.optNonBlankString("netBankingAccountRef", "", jsonobject);
                                    // subtitle is only overwritten by a non-empty reference;
                                    // otherwise AccountKey's own value remains.
                                    if(accountRef != null && accountRef.length() > 0)
                                        accountkey.subtitle = accountRef;
                                    accountkey.enabled = jsonobject.optBoolean("netBankAccIdEncryptState", false);
                                }
                            }
                            catch(Exception exception)
                            {
                                Log.e(TAG, exception.toString());
                                accountkey = null;
                            }
                            if(accountkey != null)
                                arraylist.add(accountkey);
                        }
                        i++;
                    }
                }
                try
                {
                    hashmap.put(BankCode.valueOf(bankName), arraylist);
                }
                catch(IllegalArgumentException illegalargumentexception)
                {
                    Log.e(TAG, illegalargumentexception.toString());
                }
            }

        return hashmap;
    }

    /**
     * Maps type to bank, id to accountAlias, key to netBankingAccountId, title to accountPrefix,
     * subtitle to netBankingAccountRef and enabled to netBankAccIdEncryptState. org.json drops
     * keys put with null, so a null type or subtitle leaves that key out. Any exception, including
     * a null account, yields null, which toJson skips.
     */
    public static JSONObject bankAccountToJson(AccountKey accountkey)
    {
        try
        {
            JSONObject jsonobject = new JSONObject();
            BankCode bankcode = accountkey.type;
            String bankName = null;
            if(bankcode != null)
                bankName = bankcode.name();
            jsonobject.put("bank", bankName);
            jsonobject.put("accountAlias", accountkey.id);
            jsonobject.put("netBankingAccountId", accountkey.key);
            jsonobject.put("accountPrefix", accountkey.title);
            jsonobject.put("netBankingAccountRef", accountkey.subtitle);
            jsonobject.put("netBankAccIdEncryptState", accountkey.enabled);
            return jsonobject;
        }
        catch(Exception exception)
        {
            Log.e(TAG, exception.toString());
        }
        return null;
    }

    static 
    {
        TAG = (new StringBuilder()).append(BankAccountJson.class.getSimpleName()).append("-Examplesoft").toString();
    }
}

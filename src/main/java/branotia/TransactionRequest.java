/*
 * Holds the data for one transaction that PayloadBuilder reads when building its payloads. The two
 * constructors fix the entity identity and set entityType to 1 or 2, and every other field is
 * public and is set directly by callers.
 */
package branotia;

import java.io.Serializable;

import com.drabedor.android.twofa.enums.CardScheme;
import com.drabedor.android.twofa.model.CustomerInfo;
import com.drabedor.android.twofa.model.OrderInfo;
import com.drabedor.android.twofa.model.PartnerMerchantInfo;

public final class TransactionRequest implements Serializable {
    public String successUrl;
    public String failureUrl;
    public String cancelUrl;
    public StatusInfo statusInfo;
    public int maxRetries;
    public String netbankingAccountRef;
    public boolean isFingerprintEnabled;
    public String merchantAppId;
    public String description;
    public String bankAppId;
    public AuthActionType authActionType;
    public CustomerInfo customerInfo;
    public OrderInfo orderInfo;
    public String serverUrl;
    /**
     * "login" for a net banking login, "login_auth" for a net banking payment.
     */
    public String flowType;
    public BankCode bankInfo;
    public AuthMethod paymentType;
    public String authToken;
    public String cardId;
    public String bankTxnId;
    public int billAmount;
    public String bankAccountId;
    public String mobileNumber;
    public String deviceId;
    public String clientId;
    public String redirectUrl;
    public boolean isTest = false;
    /**
     * currencyExponent defaults to 2 and bankTxnTimeout to 0. currency is copied from
     * GlobalSettings.currency when the object is constructed, so a later reassignment there does
     * not reach existing requests.
     */
    public int currencyExponent = 2;
    public int bankTxnTimeout = 0;
    public IsoCurrency currency = GlobalSettings.currency;
    public boolean isSecure = false;
    /**
     * These final fields feed entity_info and merchant_customer_id in the payloads and cannot
     * change after construction.
     */
    public final String entityId;
    public final String entityToken;
    public final String merchantCustomerId;
    public final String customerPhone;
    public String merchantName;
    public final int entityType;
    public String merchantId;
    public PartnerMerchantInfo partnerMerchantInfo;
    public String sdkMode;
    public CardScheme cardType;
    public String bankCustomInfo;
    public String signature;
    public String note1;
    public String merRefNo;
    public String reference;
    public String ref;
    public int paybill;
    /**
     * The transaction page lives in the iframe of this index when useIframe is set.
     */
    public boolean useIframe;
    public int iframeIndex;
    public int merchantIdMode;
    public int merchantCheckMode;
    public String disabledMerchantIds;
    public boolean enabled = true;
    public String payload;
    public String netbankingAccountNumber;
    public String netbankingIdentifier;
    public String accountId;
    public String accountTitle;
    public boolean netBankingMigrationPending;
    public String bankPhoneNum;
    public String bankPhoneNumSalt;
    public String bankPhoneNumHashAlg;
    public String bankPhoneNumHash;
    public boolean showNbLanding;
    public String sdkToken;

    /**
     * Builds a type-1 entity whose merchantId starts as entityId; partnerMerchantInfo stays null,
     * so partner_merchant_info is left out of payloads unless the field is set later.
     */
    public TransactionRequest(String entityId, String entityToken, String merchantCustomerId, String customerPhone) {
        this.entityId = entityId;
        this.entityToken = entityToken;
        this.merchantCustomerId = merchantCustomerId;
        this.customerPhone = customerPhone;
        this.entityType = 1;
        this.merchantId = entityId;
    }

    /**
     * Builds a type-2 entity that holds a new PartnerMerchantInfo made from the argument's id,
     * name and transactionId. A null argument leaves the field null, and merchantId is not set
     * here, so it stays null.
     */
    public TransactionRequest(String entityId, String entityToken, String merchantCustomerId, String customerPhone, PartnerMerchantInfo partnerMerchantInfo) {
        this.entityId = entityId;
        this.entityToken = entityToken;
        this.merchantCustomerId = merchantCustomerId;
        this.customerPhone = customerPhone;
        this.entityType = 2;
        this.partnerMerchantInfo = null;
        if (partnerMerchantInfo != null) {
            this.partnerMerchantInfo = new PartnerMerchantInfo(partnerMerchantInfo.id, partnerMerchantInfo.name, partnerMerchantInfo.transactionId);
        }
    }
}

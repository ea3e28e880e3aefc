// Stand-in for the user-centre API's IUser: the signed-in user as seen by the services.
package com.alrania.uc.api.model;

public interface IUser {

    String getUserId();

    String getFullname();

    String getAccount();
}

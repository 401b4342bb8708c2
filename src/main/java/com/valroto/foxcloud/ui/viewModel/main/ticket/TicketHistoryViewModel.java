/*
 * Loads the ticket history screen: the message thread of one ticket and up to four ticket lists,
 * one per filter value. getTicketThread fills threadInfo, and ticketList routes each reply into
 * the LiveData for the filter it was called with. Because of that routing, lists requested at the
 * same time for different filters don't overwrite each other. Failures of both calls are toasted
 * and leave the fields unchanged.
 */
package com.valroto.foxcloud.ui.viewModel.main.ticket;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.net.model.ticket.TicketListModel;
import com.valroto.foxcloud.net.model.ticket.TicketThreadModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class TicketHistoryViewModel extends MyBaseViewModel {
    public MutableLiveData<TicketThreadModel>threadInfo=new MutableLiveData<>();
    /**
     * The field names match the filter argument of ticketList: -1, 1, 2 and 3.
     */
    public MutableLiveData<TicketListModel>ticketListFilterNeg1=new MutableLiveData<>();
    public MutableLiveData<TicketListModel>ticketListFilter1=new MutableLiveData<>();
    public MutableLiveData<TicketListModel>ticketListFilter2=new MutableLiveData<>();
    public MutableLiveData<TicketListModel>ticketListFilter3=new MutableLiveData<>();

    public TicketHistoryViewModel(Application application, Context context) {
        super(application, context);

    }

    public void getTicketThread(String ticketId,DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(UserService.class).getTicketThread(ticketId).enqueue(new CallbackNext<BaseResponse<TicketThreadModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<TicketThreadModel>> call, Throwable t, Response<BaseResponse<TicketThreadModel>> response) {
                Utils.toastNetOnFailLog(t,response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<TicketThreadModel>> call, BaseResponse<TicketThreadModel> response) {
                // A thread reply without a result is ignored, so threadInfo keeps the last thread
                // loaded.
                TicketThreadModel ticketThreadModel=response.getResult();
                if (ticketThreadModel!=null){
                    threadInfo.setValue(ticketThreadModel);
                }
            }
        });
    }

    /**
     * The map is sent as the query exactly as given; filter is not sent and only picks which field
     * receives the reply.
     */
    public void ticketList(Map map,int filter,DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(UserService.class).ticketList(map).enqueue(new CallbackNext<BaseResponse<TicketListModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<TicketListModel>> call, Throwable t, Response<BaseResponse<TicketListModel>> response) {
                Utils.toastNetOnFailLog(t,response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<TicketListModel>> call, BaseResponse<TicketListModel> response) {
                if (response.getResult()==null){
                    return;
                }
                // For example, filter 2 publishes the list to ticketListFilter2; a filter other
                // than -1, 1, 2 or 3 drops the reply, as does a reply with no result.
                if (filter==-1){
                    ticketListFilterNeg1.setValue(response.getResult());
                }
                if (filter==1){
                    ticketListFilter1.setValue(response.getResult());
                }
                if (filter==2){
                    ticketListFilter2.setValue(response.getResult());
                }
                if (filter==3){
                    ticketListFilter3.setValue(response.getResult());
                }
            }
        });
    }

}
